/*
 * A foreground color span that keeps its color's red, green and blue when drawn but replaces the
 * alpha with a separately stored fraction.
 */
package com.obdato.mumsay;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class AlphaForegroundColorSpan extends ForegroundColorSpan
{
    private float alpha;

    public AlphaForegroundColorSpan()
    {
        super(-1);
    }

    public final void setAlpha(float value)
    {
        alpha = value;
    }

    public void updateDrawState(TextPaint textpaint)
    {
        int i = getForegroundColor();
        // The fraction is scaled to 0–255, so alpha 0.5 gives (int)127.5 = 127. The field starts
        // at 0, which draws fully transparent until setAlpha is called.
        textpaint.setColor(Color.argb((int)(255F * alpha), Color.red(i), Color.green(i), Color.blue(i)));
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(alpha);
    }
}
