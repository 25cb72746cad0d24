/*
 * Works out and loads the enter or exit animation for one fragment operation, then caches the
 * result so later calls reuse it. loadAnimation reads the fragment's animation info and picks the
 * pop or normal id by isPop and by whether the operation counts as entering. When no id is set but
 * a transition code is, it falls back to a built-in or theme animation. The chosen resource is
 * loaded as a view Animation or as an Animator. Reading the ids also resets the fragment's own
 * animation ids to zero and clears a tag on its container.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.beer.R;

public final class AnimationEffect extends ExoPlayerWrapper {
   /**
    * Set once loadAnimation finishes; from then on the cached animation is returned, even when it
    * is null.
    */
   public boolean resolved;
   public AnimationOrAnimator animation;
   /**
    * Selects popEnterAnim or popExitAnim instead of enterAnim or exitAnim.
    */
   public final boolean isPop;

   public AnimationEffect(final FragmentOperation fragmentOperation, final boolean isPop) {
      super(fragmentOperation);
      this.isPop = isPop;
   }

   /** Resolves the animation or animator for the operation once and caches the result. */
   public final AnimationOrAnimator loadAnimation(final Context context) {
      if (this.resolved) {
         return this.animation;
      } else {
         final FragmentOperation fragmentOperation = (FragmentOperation) this.operation;
         final Fragment fragment = fragmentOperation.fragment;
         // Only state 2 counts as entering; every other state takes the exit ids.
         final boolean enter = fragmentOperation.state == 2;

         final TransitionAnimations info = fragment.mAnimationInfo;
         int transition;
         if (info == null) {
            transition = 0;
         } else {
            transition = info.transition;
         }

         int nextAnim;
         if (this.isPop) {
            if (enter) {
               if (info == null) {
                  nextAnim = 0;
               } else {
                  nextAnim = info.popEnterAnim;
               }
            } else {
               if (info == null) {
                  nextAnim = 0;
               } else {
                  nextAnim = info.popExitAnim;
               }
            }
         } else if (enter) {
            if (info == null) {
               nextAnim = 0;
            } else {
               nextAnim = info.enterAnim;
            }
         } else {
            if (info == null) {
               nextAnim = 0;
            } else {
               nextAnim = info.exitAnim;
            }
         }

         // The chosen id is already copied into nextAnim, so resetting the fragment's ids does not
         // change this call's result.
         fragment.setAnimations(0, 0, 0, 0);
         final View container = fragment.mContainer;
         if (container != null && container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null);
         }

         final ViewGroup viewGroup = fragment.mContainer;
         AnimationOrAnimator result = null;
         // When the container has a LayoutTransition, nothing is loaded: result stays null, and
         // that null is still cached as resolved.
         if (viewGroup == null || viewGroup.getLayoutTransition() == null) {
            // Fall back to the default animation for the transition code (open, close, fade, activity open/close)
            if (nextAnim == 0 && transition != 0) {
               // Transition 4097 maps to the open animators, 8194 to close, 4099 to fade, 8197 and
               // 4100 to the theme's activity close and open attributes, and any other nonzero
               // code to -1. For example, 8194 while exiting gives fragment_close_exit.
               if (transition != 4097) {
                  if (transition != 8194) {
                     if (transition != 8197) {
                        if (transition != 4099) {
                           if (transition != 4100) {
                              nextAnim = -1;
                           } else if (enter) {
                              nextAnim = AttrResolver.resolveResourceId(context, android.R.attr.activityOpenEnterAnimation);
                           } else {
                              nextAnim = AttrResolver.resolveResourceId(context, android.R.attr.activityOpenExitAnimation);
                           }
                        } else if (enter) {
                           nextAnim = R.animator.fragment_fade_enter;
                        } else {
                           nextAnim = R.animator.fragment_fade_exit;
                        }
                     } else if (enter) {
                        nextAnim = AttrResolver.resolveResourceId(context, android.R.attr.activityCloseEnterAnimation);
                     } else {
                        nextAnim = AttrResolver.resolveResourceId(context, android.R.attr.activityCloseExitAnimation);
                     }
                  } else if (enter) {
                     nextAnim = R.animator.fragment_close_enter;
                  } else {
                     nextAnim = R.animator.fragment_close_exit;
                  }
               } else if (enter) {
                  nextAnim = R.animator.fragment_open_enter;
               } else {
                  nextAnim = R.animator.fragment_open_exit;
               }
            }

            if (nextAnim != 0) {
               // The resource type name decides the order of attempts: "anim" resources are tried
               // as a view Animation first, others go straight to the Animator path.
               final boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
               boolean done = false;
               if (isAnim) {
                  try {
                     final Animation loaded = AnimationUtils.loadAnimation(context, nextAnim);
                     if (loaded != null) {
                        result = new AnimationOrAnimator(loaded);
                     }
                     // Marked done even when the loader returns null, so the Animator path is
                     // skipped.
                     done = true;
                  } catch (Resources.NotFoundException e) {
                     throw e;
                  } catch (RuntimeException e) {
                     // not loadable as a view animation, try it as an animator
                  }
               }

               if (!done) {
                  try {
                     final Animator animator = AnimatorInflater.loadAnimator(context, nextAnim);
                     if (animator != null) {
                        result = new AnimationOrAnimator();
                        result.mAnimation = null;
                        // The inflated animator is wrapped in a fresh AnimatorSet, with mAnimation
                        // left null.
                        final AnimatorSet set = new AnimatorSet();
                        result.mAnimator = set;
                        set.play(animator);
                     }
                  } catch (RuntimeException e) {
                     // An "anim" resource that has already failed as a view Animation rethrows
                     // here. Any other type gets one last try as a view Animation.
                     if (isAnim) {
                        throw e;
                     }
                     final Animation loaded = AnimationUtils.loadAnimation(context, nextAnim);
                     if (loaded != null) {
                        result = new AnimationOrAnimator(loaded);
                     } else {
                        result = null;
                     }
                  }
               }
            }
         }

         this.animation = result;
         this.resolved = true;
         return result;
      }
   }
}
