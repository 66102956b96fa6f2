/*
 * Runs several Animators at once and calls one listener after the last of them ends. start() sets
 * a shared countdown to the number of animators, hooks an end callback onto each and starts it;
 * each end takes one off the count, and the listener fires at zero.
 */
package sa.renvato;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the animators it is given together and tells its listener once all of them have ended.
 */
public class ParallelAnimator {
    private final Animator[] animators;
    private final ParallelAnimatorListener listener;
    private int running;

    public ParallelAnimator(ParallelAnimatorListener listener, Animator... animators) {
        this.listener = listener;
        this.animators = animators;
    }

    public void start() {
        // With no animators the count starts at zero and nothing ever ends, so the listener is
        // never called.
        running = animators.length;
        for (Animator animator : animators) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after a cancel, so a cancelled animator
                    // counts as ended too.
                    running--;
                    if (running == 0) {
                        listener.onAnimationEnd(ParallelAnimator.this);
                    }
                }
            });
            animator.start();
        }
    }
}
