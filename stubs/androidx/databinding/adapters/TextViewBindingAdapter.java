// Stand-in for the androidx data-binding runtime (not served here): written from its callers in this project.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** Binding adapters for TextView attributes. */
public class TextViewBindingAdapter {
    /** Sets the text only when it differs from what the view shows, so the cursor and listeners stay put. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text counts as changed unless equal as a whole; plain text is compared by its characters.
        boolean same = text instanceof Spanned ? text.equals(old)
                : text != null && TextUtils.equals(text.toString(), old.toString());
        if (!same) {
            view.setText(text);
        }
    }
}
