// Stand-in for MPAndroidChart's BarChart (not served here): a View that draws each bar as high
// as its value against the largest one, with the value above it, its x label below it and the
// data set's label at the top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data or no x labels this stub draws nothing, whereas MPAndroidChart draws its
        // no-data text when no data is set.
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float line = paint.getTextSize() * 1.4f;
        float bottom = getHeight() - line;
        float top = 2 * line;
        float slot = (float) getWidth() / data.getXVals().size();
        float max = 0;
        for (BarEntry e : entries) {
            max = Math.max(max, e.getVal());
        }
        paint.setColor(Color.BLACK);
        canvas.drawText(data.getDataSet().getLabel() + " " + description, getWidth() / 2f, line, paint);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float x = e.getXIndex() * slot;
            float h = max > 0 ? (bottom - top) * e.getVal() / max : 0;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawRect(x + slot * 0.2f, bottom - h, x + slot * 0.8f, bottom, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText("%" + (int) e.getVal(), x + slot / 2, bottom - h - line / 4, paint);
        }
        for (int i = 0; i < data.getXVals().size(); i++) {
            canvas.drawText(data.getXVals().get(i), i * slot + slot / 2, getHeight() - line / 4, paint);
        }
    }
}
