// Stand-in for the cloud-gaming video decoder (a MediaCodec decoder fed by the native CGXLib stream),
// which isn't rebuilt here: no native stream and no codec, so it decodes no frame. The thread that
// H26XDecoder starts ends at once; releaseResources has nothing to free.
package app.dialog;

import com.melbero.cgxlib.Config;
import com.melbero.cgxlib.H26XDecoder;
import com.melbero.cgxlib.IDecoderInfoCom;

public class MediaCodecDecoder extends H26XDecoder {

    public MediaCodecDecoder(long cValue, Config config, IDecoderInfoCom infoCom) {
        super(cValue, config, infoCom);
    }

    @Override
    public void run() {
        decodeFrames();
    }

    @Override
    public void decodeFrames() {
    }

    @Override
    public void releaseResources() {
    }
}
