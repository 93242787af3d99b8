/*
 * Draws a live sound-level meter over a fixed background image. Each onDraw reads the attached
 * AudioRecorder's amplitude, clips it to a ceiling, and shades the quiet part of the view from the
 * top down. While AudioRecorder.getState() returns 2, onDraw schedules its own redraw every 100
 * ms, so a single setRecorder call starts the animation.
 */
package vn.elvefen.gongyi_member.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quarovex.freeppsdk.util.DeviceUtil;

import unnamed.AudioRecorder;
import vn.elvefen.gongyi_member.R;

public class RecordingView extends ImageView {
    private Paint paint;
    private Rect rect = new Rect();
    private AudioRecorder recorder;
    /**
     * Ceiling that amplitudes are clipped to, 1 << 15 = 32768; the constructors lower it to 6554
     * when DeviceUtil.isNotSupportMaxAmplitude() returns true.
     */
    int maxAmplitude = 1 << 15;
    private Context context;

    public RecordingView(Context context) {
        super(context);
        this.context = context;
        init(context);

        if (DeviceUtil.isNotSupportMaxAmplitude()) {
            // check device can not support getMaxAmplitude from AudioRecorder
            maxAmplitude = 6554;
        }
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);

        if (DeviceUtil.isNotSupportMaxAmplitude()) {
            // check device can not support getMaxAmplitude from AudioRecorder
            maxAmplitude = 6554;
        }
    }

    private void init(Context context) {
        setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.voice_bg_over));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(52, 52, 52));
        // Alpha 0x60 is 96 of 255, so the dark gray shade stays translucent over the background.
        paint.setAlpha(0x60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no recorder the amplitude stays 0, so the whole view is shaded.
        int amplitude = 0;
        if (recorder != null) {
            amplitude = recorder.getAmplitude();
            if (amplitude > maxAmplitude)
                amplitude = maxAmplitude;
        }
        // shade the part of the view above the current level
        float bg_top = amplitude * getHeight() / maxAmplitude;
        // bg_top is computed in int arithmetic before it becomes a float. For example, amplitude
        // 16384, height 200 and ceiling 32768 give 100, so the shaded rect covers the top 100 px.
        rect.set(0, 0, getWidth(), (int) ((float) getHeight() - bg_top));
        canvas.drawRect(rect, paint);

        // The redraw loop stops as soon as the recorder is cleared or its state is no longer 2,
        // leaving the last drawn level on screen.
        if (recorder != null && AudioRecorder.getState() == 2) {
            postInvalidateDelayed(100);
        }
    }

    /**
     * true selects voice_bg_recording, and false selects voice_bg_over, which is the same image
     * that init sets.
     */
    public void setBgIcon(boolean isOver) {
        if (isOver) {
            setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.voice_bg_recording));
        } else {
            setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.voice_bg_over));
        }
    }

    public void setRecorder(AudioRecorder rec) {
        recorder = rec;
        invalidate();
    }

}
