/*
 * Keeps a set of players in step with system audio focus, so players play while focus is held and
 * stop when it is lost. Adding a player requests focus, removing the last one abandons it, and the
 * system reports focus changes through onAudioFocusChange. A single ReentrantLock guards hasFocus
 * and the players list on all these paths. removePlayer calls abandonFocus while already holding
 * that lock, which works only because the lock is reentrant. On Android O and later, focus goes
 * through a prebuilt AudioFocusRequest; on older versions it goes through the stream-based calls.
 */
package util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.melbero.logs.LogsManager;

import app.dialog.PlaybackControl;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

	public AudioManager audioManager                        = null;
	public AudioFocusRequest focusRequest                   = null;
	public Lock lock                                        = null;
	public boolean hasFocus                                 = false;
    public int sessionId													= 0;
	public ArrayList<PlaybackControl> players				= null;

	public AudioFocusManager(Context context) {
		this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		this.focusRequest = null;
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
			AudioAttributes.Builder pAttributesBuilder = new AudioAttributes.Builder();
			pAttributesBuilder.setContentType						(AudioAttributes.CONTENT_TYPE_MUSIC);
			pAttributesBuilder.setUsage								(AudioAttributes.USAGE_GAME);

			AudioFocusRequest.Builder pBuilder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
			// Because delayed gain is accepted, requestAudioFocus can return a delayed result. In
			// that case hasFocus stays false until the system calls onAudioFocusChange with a
			// gain.
			pBuilder.setAcceptsDelayedFocusGain						(true);
			pBuilder.setAudioAttributes								(pAttributesBuilder.build());
			pBuilder.setOnAudioFocusChangeListener					(this);
			pBuilder.setWillPauseWhenDucked							(false);
			this.focusRequest = pBuilder.build();
		}
		this.lock = new ReentrantLock();
		this.hasFocus = false;
		// One audio session id is generated for each manager, at construction.
		this.sessionId=audioManager.generateAudioSessionId();
		this.players = new ArrayList<PlaybackControl>();
	}


    /**
     * A player added while focus is held starts at once, and the requestFocus call that follows
     * returns early because focus is already held.
     */
    public boolean addPlayer(PlaybackControl pPlayer) {
        this.lock.lock();

        boolean pSuccess=this.players.add(pPlayer);
        if (pSuccess && this.hasFocus) {
            pPlayer.Play();
        }

        this.lock.unlock();
        if (pSuccess) {
            requestFocus();
        }
        else {
            LogsManager.LogError("AudioFocusManager unable to add AudioPlayer "+pPlayer);
        }
        return pSuccess;
    }

    public boolean removePlayer(PlaybackControl pPlayer) {
        this.lock.lock();

        boolean pSuccess=this.players.remove(pPlayer);
        if (pSuccess && this.hasFocus) {
            pPlayer.Stop();
        }

        if (pSuccess) {
            if (this.players.size()==0) {
                abandonFocus();
            }
        }
        this.lock.unlock();
        if (!pSuccess) {
            LogsManager.LogError("AudioFocusManager unable to remove AudioPlayer "+pPlayer);
        }
        return pSuccess;
    }


	/**
	 * Returns whether focus is held afterwards. When the request is granted, every registered
	 * player is started.
	 */
	public boolean requestFocus() {
		this.lock.lock();
		if (this.hasFocus) {
			this.lock.unlock();
			return true;
		}

		boolean pResponseGranted=true;
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
			int pResponse=this.audioManager.requestAudioFocus(this.focusRequest);
			pResponseGranted=pResponse==AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		else {
			int pResponse=this.audioManager.requestAudioFocus(this,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
			pResponseGranted=pResponse==AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		if (pResponseGranted) {
			this.hasFocus=true;
            for(PlaybackControl pPlayer : this.players) {
                pPlayer.Play();
            }
		}
		this.lock.unlock();
		return this.hasFocus;
	}

	/**
	 * Returns whether focus is still held, so false means success, the opposite sense from
	 * requestFocus. If the system does not grant the abandon, hasFocus stays true and the players
	 * keep playing.
	 */
	public boolean abandonFocus() {
		this.lock.lock();
		if (!this.hasFocus) {
			this.lock.unlock();
			return true;
		}

		boolean pResponseGranted=true;
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
			int pResponse=this.audioManager.abandonAudioFocusRequest(this.focusRequest);
			pResponseGranted=pResponse==AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		else {
			int pResponse=this.audioManager.abandonAudioFocus(this);
			pResponseGranted=pResponse==AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}
		this.hasFocus=!pResponseGranted;
        if (!this.hasFocus) {
            for(PlaybackControl pPlayer : this.players) {
                pPlayer.Stop();
            }
        }
		this.lock.unlock();
		return this.hasFocus;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		LogsManager.LogDebug("AudioFocusManager::onAudioFocusChange " + focusChange);
		lock.lock();

		// Every loss kind, including the transient and duckable ones, stops all players. Focus
		// codes other than these four are ignored.
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN: {
				hasFocus = true;
                for(PlaybackControl pPlayer : this.players) {
                    pPlayer.Play();
                }
				break;
			}
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
				hasFocus = false;
                for(PlaybackControl pPlayer : this.players) {
                    pPlayer.Stop();
                }
				break;
			}
		}
		lock.unlock();

	}
}
