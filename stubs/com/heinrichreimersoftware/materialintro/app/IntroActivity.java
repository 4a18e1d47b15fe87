// Stand-in for the material-intro library's IntroActivity, which no registry here serves: only the
// members that MainIntroActivity calls. It shows the slides one at a time in the order added; its
// Next button moves on, and after the last slide the intro finishes.
package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    private final List<SimpleSlide> slides = new ArrayList<>();
    private FrameLayout slideFrame;
    private long pageScrollDuration;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideFrame = new FrameLayout(this);
        root.addView(slideFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> {
            if (position + 1 < slides.size()) {
                showSlide(position + 1);
            } else {
                finish();
            }
        });
        root.addView(next);
        setContentView(root);
    }

    public void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** How long, in milliseconds, the change from one slide to the next lasts. */
    public void setPageScrollDuration(long duration) {
        pageScrollDuration = duration;
    }

    public void addSlide(SimpleSlide slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        }
    }

    private void showSlide(int index) {
        position = index;
        slideFrame.removeAllViews();
        View view = slides.get(index).createView(this);
        slideFrame.addView(view);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(pageScrollDuration);
    }
}
