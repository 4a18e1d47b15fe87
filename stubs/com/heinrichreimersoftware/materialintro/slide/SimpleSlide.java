// Stand-in for the material-intro library's SimpleSlide, which no registry here serves: only the
// members that MainIntroActivity calls, plus the view that IntroActivity shows.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SimpleSlide {
    private String description;
    private int image;
    private int background;
    private boolean scrollable;
    private String buttonCtaLabel;
    private View.OnClickListener buttonCtaClickListener;

    /** The slide's background colour, image, description and, with a label and listener, its button. */
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(context, background));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(image);
        layout.addView(imageView);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        if (scrollable) {
            descriptionView.setMovementMethod(new ScrollingMovementMethod());
        }
        layout.addView(descriptionView);
        if (buttonCtaLabel != null && buttonCtaClickListener != null) {
            Button button = new Button(context);
            button.setText(buttonCtaLabel);
            button.setOnClickListener(buttonCtaClickListener);
            layout.addView(button);
        }
        return layout;
    }

    public static class Builder {
        private final SimpleSlide slide = new SimpleSlide();

        public Builder description(String description) {
            slide.description = description;
            return this;
        }

        public Builder image(int image) {
            slide.image = image;
            return this;
        }

        public Builder background(int background) {
            slide.background = background;
            return this;
        }

        public Builder scrollable(boolean scrollable) {
            slide.scrollable = scrollable;
            return this;
        }

        public Builder buttonCtaLabel(String buttonCtaLabel) {
            slide.buttonCtaLabel = buttonCtaLabel;
            return this;
        }

        public Builder buttonCtaClickListener(View.OnClickListener buttonCtaClickListener) {
            slide.buttonCtaClickListener = buttonCtaClickListener;
            return this;
        }

        /**
         * This stub hands back the one slide it has been filling, so later builder calls still
         * change it, and it accepts a missing background; the library's build makes a new slide
         * and throws IllegalArgumentException when no background is set.
         */
        public SimpleSlide build() {
            return slide;
        }
    }
}
