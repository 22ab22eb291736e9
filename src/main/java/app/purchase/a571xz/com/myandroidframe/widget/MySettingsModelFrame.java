/*
 * Builds one settings row from XML attributes. The constructors that take attributes inflate the
 * row layout into this view and look up its seven child views. They then show, hide and fill each
 * child from the styled attributes. After construction, callers reach the number, right-text,
 * avatar and cache views through the getters to change them at runtime. The icon, left text and
 * arrow are set only from XML.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

public class MySettingsModelFrame extends LinearLayout {
    private ImageView icon;
    private TextView text;
    private TextView number;
    private TextView rightText;
    private ImageView enterIcon;
    private CircleImageView avatar;
    private TextView cache;

    public MySettingsModelFrame(Context context) {
        super(context);
    }

    public MySettingsModelFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public MySettingsModelFrame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the row's children become children of this layout, and the
        // findViewById calls below can only find them after this runs.
        LayoutInflater.from(context).inflate(R.layout.my_settings_model_frame, this, true);

        // Attributes are read below by their R.styleable.MySettingsModelFrame_* indexes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySettingsModelFrame);

        icon = findViewById(R.id.my_settings_iv);
        text = findViewById(R.id.my_settings_text_tv);
        number = findViewById(R.id.my_settings_number_tv);
        rightText = findViewById(R.id.my_settings_right_text_tv);
        enterIcon = findViewById(R.id.my_settings_enter_iv);
        avatar = findViewById(R.id.my_settings_avatar_civ);
        cache = findViewById(R.id.my_settings_cache_tv);

        if (typedArray != null) {
            // 显示icon，icon资源
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_icon_visible, true)) {
                icon.setVisibility(View.VISIBLE);
                // If msmf_icon is absent, getResourceId returns the fallback 0, and that value is
                // passed to setImageResource unchanged.
                icon.setImageResource(typedArray.getResourceId(R.styleable.MySettingsModelFrame_msmf_icon, 0));
            } else {
                // GONE removes the icon's space from the row, so the text moves to the start.
                icon.setVisibility(View.GONE);
            }
            // Description left textView
            String textContent = typedArray.getString(R.styleable.MySettingsModelFrame_msmf_text);
            // A missing or empty msmf_text leaves the layout's own text and colour untouched. The
            // colour attribute is read only when text is given, and it falls back to color_333.
            if (!TextUtils.isEmpty(textContent)) {
                text.setText(textContent);
                int color = typedArray.getColor(R.styleable.MySettingsModelFrame_msmf_text_color, getResources().getColor(R.color.color_333));
                text.setTextColor(color);
            }

            // Description right number
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_number_visible, true)) {
                number.setVisibility(View.VISIBLE);
                // A missing msmf_number_text gives null from getString, which shows an empty
                // number while the view stays visible.
                number.setText(typedArray.getString(R.styleable.MySettingsModelFrame_msmf_number_text));
            } else {
                number.setVisibility(View.GONE);
            }

            // Description textView on the right horizontal margin of icon
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_right_text_visible, false)) {
                // The number and arrow default to visible, but the right text, avatar and cache
                // default to hidden and appear only when their visible flag is true in XML.
                rightText.setVisibility(View.VISIBLE);
                rightText.setText(typedArray.getString(R.styleable.MySettingsModelFrame_msmf_right_text));
            } else {
                rightText.setVisibility(View.GONE);
            }

            // Show or hide the arrow icon
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_enter_visible, true)) {
                enterIcon.setVisibility(View.VISIBLE);
            } else {
                enterIcon.setVisibility(View.GONE);
            }

            // Display avatars
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_avatar_visible, false)) {
                // Only visibility is set here; the avatar image has to be supplied later through
                // getMySettingsAvatarCiv.
                avatar.setVisibility(View.VISIBLE);
            } else {
                avatar.setVisibility(View.GONE);
            }

            // Display cache data
            if (typedArray.getBoolean(R.styleable.MySettingsModelFrame_msmf_cache_visible, false)) {
                cache.setVisibility(View.VISIBLE);
                cache.setText(typedArray.getString(R.styleable.MySettingsModelFrame_msmf_cache_text));
            } else {
                cache.setVisibility(View.GONE);
            }

            // Recycled only after every attribute has been read, since the array must not be used
            // once it is returned.
            typedArray.recycle();
        }


    }

    /**
     * Returns the live view rather than its text, so callers can change its text or visibility
     * after inflation.
     */
    public TextView getMySettingsNumberTv() {
        return number;
    }

    public TextView getMySettingsRightTextTv() {
        return rightText;
    }

    public CircleImageView getMySettingsAvatarCiv() {
        return avatar;
    }

    public TextView getMySettingsCacheTv() {
        return cache;
    }
}
