// Stand-in for XUI (not served here): one row of a dialog list: an icon and a text.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class MaterialSimpleListItem {
    private final Drawable icon;
    private final CharSequence content;

    private MaterialSimpleListItem(Builder builder) {
        this.icon = builder.icon;
        this.content = builder.content;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content == null ? "" : content.toString();
    }

    public static class Builder {
        private final Context context;
        private Drawable icon;
        private CharSequence content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(int iconRes) {
            this.icon = ContextCompat.getDrawable(context, iconRes);
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }
}
