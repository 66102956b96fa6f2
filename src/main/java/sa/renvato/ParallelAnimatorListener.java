/*
 * Callback type whose single method receives a ParallelAnimator at animation end.
 */
package sa.renvato;

public interface ParallelAnimatorListener {
    void onAnimationEnd(ParallelAnimator animator);
}
