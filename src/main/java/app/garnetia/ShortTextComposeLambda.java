/*
 * Function object that captures every argument of one TextComposables.text call, including the
 * change and default masks, so the call can be replayed later with a new composer. invoke casts
 * its two arguments to Composer and Integer. It then forwards them with the stored values and
 * returns that function's result. Every field is final and set only in the constructor, so each
 * replay passes identical inputs.
 */
package app.garnetia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.o_2;

import kotlin.jvm.functions.Function2;

import typography.TextAttribute;

public final class ShortTextComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int color;
    public final int fontSize;
    public final androidx.compose.ui.text.font.d_2 fontWeight;
    /**
     * label is untyped, and this class passes it through without inspecting it.
     */
    public final Object label;
    public final o_2 fontFamily;
    public final int maxLines;
    public final int overflow;
    public final TextAttribute textAlign;
    public final String contentDescription;
    public final int decoration;
    /**
     * changed, changed1 and defaults are the bit masks of the captured call, forwarded unchanged
     * on every replay.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ShortTextComposeLambda(Modifier modifier, String text, int color, int fontSize, androidx.compose.ui.text.font.d_2 fontWeight, Object label, o_2 fontFamily, int maxLines, int overflow, TextAttribute textAlign, String contentDescription, int decoration, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.label = label;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.textAlign = textAlign;
        this.contentDescription = contentDescription;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // A first argument that is not a Composer, or a second that is not an Integer, fails here
        // with ClassCastException before text is called.
        return TextComposables.text(this.modifier, this.text, this.color, this.fontSize, this.fontWeight, this.label, this.fontFamily, this.maxLines, this.overflow, this.textAlign, this.contentDescription, this.decoration, this.changed, this.changed1, this.defaults, (Composer)composer, (Integer)force);
    }
}
