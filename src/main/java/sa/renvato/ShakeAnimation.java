/*
 * Shakes a view along X with one ObjectAnimator run through ParallelAnimator, which calls back
 * here when it ends so the view's translation goes back to zero.
 */
package sa.renvato;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Shakes a view sideways, used on the answer grid after a wrong answer, and puts it back where it
 * was when the shake ends.
 */
public class ShakeAnimation implements ParallelAnimatorListener {
    private final View view;

    public ShakeAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        // Offsets in pixels, ±25 twice, then ±15 and ±6, ending at 0; ten values over 500 ms puts
        // about 56 ms between each.
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        shake.setDuration(500);
        new ParallelAnimator(this, shake).start();
    }

    @Override
    public void onAnimationEnd(ParallelAnimator animator) {
        view.setTranslationX(0);
    }
}
