/*
 * Draws audio samples in one of two modes. In WAVEFORM mode each refresh turns the samples into a
 * frame of line segments and keeps the last six frames. onDraw paints those frames with rising
 * opacity, so older ones fade. In BITMAP mode renderWaveform draws a filled min-max outline of the
 * whole clip and second labels once into a Picture or a Bitmap. onDraw copies that image and adds
 * a vertical marker at markerPosition. The setters keep audioLength current, and onSizeChanged
 * recomputes the geometry the drawing code shares.
 */
package vn.com.ralvefen.singandrecord.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.di.StyleableAttrs;
import app.util.PeakChunker;
import app.util.RatioCalculator;
import app.util.ThemeUtils;

import androidx.core.content.ContextCompat;

import java.util.LinkedList;

import vn.com.ralvefen.singandrecord.R;

public final class WaveformView extends View {

    /**
     * Opacity added per frame; with six frames the oldest is drawn at 36 and the newest at 216 out
     * of 255.
     */
    public final int alphaStep;
    public int alpha;
    /**
     * Set when renderWaveform records on a hardware-accelerated API 23+ canvas; onDraw prefers it
     * over bitmap when both exist.
     */
    public Picture picture;
    public Bitmap bitmap;
    public Rect bounds;
    public Paint linePaint;
    public Paint fillPaint;
    /**
     * WAVEFORM frames, oldest first, each of width*4 floats. Cleared on resize, so a recycled
     * array never keeps the old width's length.
     */
    public LinkedList<float[]> lines;
    public int channels;
    public int sampleRate;
    public int width;
    public int height;
    public boolean enabled;
    public float pixelsPerMs;
    public float centerY;
    public short[] samples;
    public int audioLength;
    public TextPaint textPaint;
    public Paint markerPaint;
    /**
     * Playback position in milliseconds. The value -1, which refresh sets in BITMAP mode, hides
     * the marker.
     */
    public int markerPosition;
    public int mode;

    /**
     * onDraw and onSizeChanged compare mode against the literals 1 and 2, which match these
     * constants.
     */
    public static final int WAVEFORM = 1;
    public static final int BITMAP = 2;

    public WaveformView(Context context) {
        super(context);
        // initPaints overwrites this with the mode attribute, defaulting to BITMAP, so WAVEFORM
        // applies only when the layout or setMode asks for it.
        this.mode = 1;
        this.alphaStep = 36;
        this.enabled = true;
        initPaints(context, null, 0);
    }

    public WaveformView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mode = 1;
        this.alphaStep = 36;
        this.enabled = true;
        initPaints(context, attributeSet, 0);
    }

    public WaveformView(Context context, AttributeSet attributeSet, int resId) {
        super(context, attributeSet, resId);
        this.mode = 1;
        this.alphaStep = 36;
        this.enabled = true;
        initPaints(context, attributeSet, resId);
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    /**
     * Only recomputes audioLength and does not redraw. Set the rate and the channel count before
     * the samples, so that refresh uses the right length.
     */
    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        updateAudioLength();
    }

    public final int getChannels() {
        return this.channels;
    }

    public final void setChannels(int channels) {
        this.channels = channels;
        updateAudioLength();
    }

    public final short[] getSamples() {
        return this.samples;
    }

    public final void setSamples(short[] samples) {
        this.samples = samples;
        updateAudioLength();
        refresh();
    }

    public final int getAudioLength() {
        return this.audioLength;
    }

    /**
     * Needs samples, a non-zero rate and a non-zero channel count; until all three are set,
     * audioLength keeps its previous value, initially 0.
     */
    public final void updateAudioLength() {
        if (this.samples != null && this.sampleRate != 0 && this.channels != 0) {
            this.audioLength = RatioCalculator.instance.scaledRatio(this.samples.length, this.sampleRate, this.channels);
        }
    }

    public final int getMarkerPosition() {
        return this.markerPosition;
    }

    public final void setMarkerPosition(int markerPosition) {
        this.markerPosition = markerPosition;
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }

    public final void initPaints(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Indices into StyleableAttrs.WaveformView: 0 mode, 1 marker colour, 2 timecode colour, 3
        // waveform colour, 4 fill colour, 5 stroke width; each has a default.
        TypedArray styledAttr = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.WaveformView,
                defStyleAttr, 0);

        this.mode = styledAttr.getInt(0, 2);

        float floatStrokeWidth = styledAttr.getFloat(5, 1.0f);

        int intWaveformColor = styledAttr.getColor(3,
                ContextCompat.getColor(context, R.color.default_waveform));

        int intWaveFormFillColor = styledAttr.getColor(4,
                ContextCompat.getColor(context, R.color.default_waveformFill));

        int intIndicatorColor = styledAttr.getColor(1,
                ContextCompat.getColor(context, R.color.default_playback_indicator));

        int intTimeCodeColor = styledAttr.getColor(2,
                ContextCompat.getColor(context, R.color.default_timecode));

        // The TypedArray must not be read after recycle, so every value is taken first.
        styledAttr.recycle();

        this.textPaint = new TextPaint();
        this.textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(intTimeCodeColor);
        this.textPaint.setTextSize(ThemeUtils.instance.resolveTextSize(getContext(), android.R.attr.textAppearanceSmall));

        this.linePaint = new Paint();
        this.linePaint.setColor(intWaveformColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(floatStrokeWidth);
        this.linePaint.setAntiAlias(true);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(intWaveFormFillColor);

        this.markerPaint = new Paint();
        this.markerPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline at any canvas scale.
        this.markerPaint.setStrokeWidth(0.0f);
        this.markerPaint.setAntiAlias(true);
        this.markerPaint.setColor(intIndicatorColor);
    }

    public final void refresh() {
        if (this.mode == WAVEFORM) {
            if (this.lines == null) {
                this.lines = new LinkedList<>();
            }

            // keeps the last six frames; the oldest array is reused for the new one
            LinkedList<float[]> temp = new LinkedList<>(this.lines);
            float[] line = temp.size() == 6 ? temp.removeFirst() : new float[(this.width * 4)];

            fillWaveformLines(this.samples, line);
            temp.addLast(line);
            // The copy is swapped in rather than the list being edited, so a list onDraw already
            // holds keeps its structure.
            this.lines = temp;
            postInvalidate();
        } else if (this.mode == BITMAP) {
            this.markerPosition = -1;

            // Example: 1000 px over 50000 ms gives 0.02 px per ms, placing a 25000 ms marker at x
            // = 500.
            this.pixelsPerMs = ((float) getWidth()) / ((float) this.audioLength);
            renderWaveform();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recomputes the shared geometry and drops the WAVEFORM frames, whose arrays were sized
        // for the old width.
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        this.pixelsPerMs = ((float) this.width) / ((float) this.audioLength);
        this.centerY = ((float) this.height) / 2.0f;
        this.bounds = new Rect(0, 0, this.width, this.height);
        LinkedList<float[]> linkedList = this.lines;
        if (linkedList != null) {
            linkedList.clear();
        }
        if (this.mode == 2) {
            renderWaveform();
        }
    }

    public final void renderWaveform() {
        Canvas measure;
        // Does nothing until the view has a size and samples exist; onSizeChanged calls it again
        // once the view has a size.
        if (this.width > 0 && this.height > 0 && this.samples != null) {
            // record into a Picture on hardware-accelerated API 23+, otherwise draw into a bitmap
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !isHardwareAccelerated()) {
                this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                measure = new Canvas(this.bitmap);
            } else {
                this.picture = new Picture();
                measure = this.picture.beginRecording(this.width, this.height);
            }
            Path buildPath = buildPath(this.width, this.height, this.samples);
            measure.drawPath(buildPath, this.fillPaint);
            measure.drawPath(buildPath, this.linePaint);
            drawTimeCodes(measure, this.width);
            // A recording must be ended before onDraw can replay it with drawPicture.
            if (this.picture != null) {
                this.picture.endRecording();
            }
        }
    }

    public final Path buildPath(int width, int height, short[] samples) {
        Path path = new Path();
        float halfHeight = ((float) height) / 2.0f;
        float maxAmplitude = 32767.0f;
        // One min-max pair per horizontal pixel, indexed by x below, so the result needs at least
        // width entries.
        short[][] chunkMinMax = PeakChunker.instance.chunkMinMax(samples, width);
        path.moveTo(0.0f, halfHeight);
        // along the first value of each chunk from left to right, then back along the second
        for (int x = 0; x < width; x++) {
            // A value of 32767 reaches the top edge and 0 sits on the centre line; with height
            // 200, a value of 16384 gives y of about 50.
            path.lineTo((float) x, halfHeight - chunkMinMax[x][0] / maxAmplitude * halfHeight);
        }
        for (int x = width - 1; x >= 0; x--) {
            path.lineTo((float) x, halfHeight - chunkMinMax[x][1] / maxAmplitude * halfHeight);
        }
        path.close();
        return path;
    }

    public final void drawTimeCodes(Canvas canvas, int width) {
        if (!this.enabled) {
            return;
        }
        int length = this.audioLength;
        // audioLength is treated as milliseconds; the last label is the final whole second.
        int seconds = length / 1000;
        float pixelsPerSecond = ((float) width) / (((float) length) / 1000.0f);
        float textSize = this.textPaint.getTextSize();
        float textWidth = this.textPaint.measureText("10.00");
        float lastSecond = (float) seconds;
        // step in seconds so that labels are about two label widths apart
        int step = Math.max(((int) (textWidth * lastSecond * 2.0f)) / width, 1);
        // Example: width 1000, 60000 ms and a label width of 40 give step 4800/1000 = 4, so labels
        // 0.00, 4.00 up to 60.00 sit 66.7 px apart.
        for (float second = 0.0f; second <= lastSecond; second += (float) step) {
            String format = String.format("%.2f", second);
            float x = second * pixelsPerSecond;
            // The baseline sits one text size below the top, and centred alignment places each
            // label around its second's position.
            canvas.drawText(format, x, textSize, this.textPaint);
        }
    }

    /**
     * Writes width-1 segments of four floats, so the last four slots of a width*4 array are not
     * written by this call.
     */
    public final void fillWaveformLines(short[] samples, float[] points) {
        float maxAmplitude = 32767.0f;
        int width = this.width;
        int x = 0;
        float lastX = -1.0f;
        int index = 0;
        float lastY = -1.0f;
        // each segment joins the previous point to the current one: x0, y0, x1, y1
        while (x < width) {
            float currentX = (float) x;
            float position = 1.0f * currentX / this.width;
            // Takes the sample at the same relative position; with width 100 and 4410 samples, x =
            // 50 selects index 2205.
            short sample = samples[(int) (position * samples.length)];
            float center = this.centerY;
            float currentY = center - sample / maxAmplitude * center;
            // The first pixel only sets the start point, since a segment needs a previous point.
            if (lastX != -1.0f) {
                points[index++] = lastX;
                points[index++] = lastY;
                points[index++] = currentX;
                points[index++] = currentY;
            }
            x++;
            lastX = currentX;
            lastY = currentY;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LinkedList<float[]> linkedList = this.lines;
        int currentMode = this.mode;
        if (currentMode == 1 && linkedList != null) {
            // older frames are drawn more transparent
            this.alpha = this.alphaStep;
            // Frames are drawn oldest first, so each newer frame is painted over older ones at
            // higher opacity.
            for (float[] points : linkedList) {
                this.linePaint.setAlpha(this.alpha);
                canvas.drawLines(points, this.linePaint);
                this.alpha += this.alphaStep;
            }
        } else if (currentMode == 2) {
            if (this.picture != null) {
                canvas.drawPicture(this.picture);
            } else if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, (Rect) null, this.bounds, (Paint) null);
            }
            int position = this.markerPosition;
            // The marker is drawn only for positions from 0 up to, but not including, audioLength.
            if (position > -1 && position < this.audioLength) {
                float startX = this.pixelsPerMs * ((float) position);
                float stopX = this.pixelsPerMs * ((float) position);
                float height = (float) getHeight();
                canvas.drawLine(startX, 0.0f, stopX, height, this.markerPaint);
            }
        }
    }

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
