/*
 * Wraps OpenGL ES 2.0 calls so that each one reports failure by logging and returning -1 or false.
 * Each wrapper reads glGetError right after its call, which also clears the pending error. Every
 * GL call here needs a current GL context on the calling thread. readRawResource loads shader
 * source text, and compileShader turns that text into a shader handle.
 */
package util;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLU;

import com.melbero.logs.LogsManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GlUtils {

	/**
	 * A GL error gives -1, the same value GL itself returns for a name that is not an active
	 * attribute.
	 */
	public static int getAttribLocation(int program,String name) {
		int location=GLES20.glGetAttribLocation(program,name);

		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = "glGetAttribLocation return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			location=-1;
		}

		return location;
	}

	/**
	 * Each stage is followed by a glGetError check. Once the shader exists, every failure deletes
	 * it before returning -1, so no handle is left behind. A source with syntax errors raises no
	 * GL error, so the compile status and the info log are checked separately.
	 */
	public static int compileShader(String code,int flag) {
		int shader=GLES20.glCreateShader(flag);

		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = "glCreateShader("+flag+") return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			return -1;
		}

		GLES20.glShaderSource(shader, code);

		error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = "glShaderSource return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			GLES20.glDeleteShader(shader);

			return -1;
		}

		GLES20.glCompileShader(shader);

		error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = "glCompileShader return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			GLES20.glDeleteShader(shader);

			return -1;
		}

		int []pStatus=new int[1];
		GLES20.glGetShaderiv(shader,GLES20.GL_COMPILE_STATUS,pStatus,0);
		if (pStatus[0]==0) {
			String msg="Shader compilation return error: "+GLES20.glGetShaderInfoLog(shader);
			LogsManager.LogError(msg);

			GLES20.glDeleteShader(shader);

			return -1;
		}

		return shader;
	}

	/**
	 * Every line, including the last one, gets a trailing newline, so the returned text ends with
	 * '\n'. Returns null when reading fails, and the reader is closed in every case.
	 */
	public static String readRawResource(Context context, int resource) {
		InputStream inputStream = context.getResources().openRawResource(resource);
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

		String result = null;
		String nextLine;
		StringBuilder body = new StringBuilder();
		try {
			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				body.append('\n');
			}
			result = body.toString();
		} catch (IOException e) {
			String msg="IOException while reading raw ressources "+e;
			LogsManager.LogError(msg);
		} finally {
			try {
				bufferedReader.close();
			} catch (IOException e) {
				LogsManager.LogError("IOException while closing raw ressources "+e);
			}
		}

		return result;
	}

	public static String capitalize(String string) {
		// Example: "abc" gives "Abc" and "Abc" comes back unchanged. An empty string is returned
		// as it is, and null throws.
		if (string.length() == 0) return string;
		char c = string.charAt(0);
		return Character.isUpperCase(c) ? string : Character.toUpperCase(c) + string.substring(1);
	}

	/**
	 * Returns true when no GL error is pending; op only labels the log message.
	 */
	public static boolean checkGlError(String op) {
		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = op + " return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			return false;
		}

		return true;
	}

	public static int getUniformLocation(int program,String name) {
		int location=GLES20.glGetUniformLocation(program,name);

		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			String msg = "glGetUniformLocation return error: " + error + " (" + GLU.gluErrorString(error)+")";
			LogsManager.LogError(msg);

			location=-1;
		}

		return location;
	}
}
