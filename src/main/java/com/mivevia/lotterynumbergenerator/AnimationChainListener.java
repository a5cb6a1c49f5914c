package com.mivevia.lotterynumbergenerator;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the rotate animation ends, restarts it on the row chosen by the flag NumberGeneratorTask
 * has set. The previous row is cleared first, so the spin moves from balls to pick5, pick4 and
 * then pick3.
 */
class AnimationChainListener implements Animation.AnimationListener {
    final GeneratorActivity activity;
	
	AnimationChainListener(GeneratorActivity mainActivity)
	{
		this.activity = mainActivity;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		
		// when the rotate animation is finished, clear the animation and start the next one
		// this is dependent on which flag is currently set
	    int i = 0;
	    View balls[];
	    int length;

		// NumberGeneratorTask clears each flag before setting the next, so at most one branch
		// applies. The first row is restarted without clearing.
		if(activity.firstFlag) {
			balls = activity.balls;
			length = balls.length;
			for(; i < length; i++) {
		        balls[i].startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.secondFlag) {
			balls = activity.balls;
			for(View ball : balls) {
		        ball.clearAnimation();
		    }
			balls = activity.pick5Balls;
			length = balls.length;
	       for(; i < length; i++) {
		        balls[i].startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.thirdFlag) {
			balls = activity.pick5Balls;
			for(View ball : balls) {
		        ball.clearAnimation();
		    }
			balls = activity.pick4Balls;
			length = balls.length;
	       for(; i < length; i++) {
		        balls[i].startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.fourthFlag) {
			balls = activity.pick4Balls;
			for(View ball : balls) {
		        ball.clearAnimation();
		    }
			balls = activity.pick3Balls;
			length = balls.length;
	       for(; i < length; i++) {
		        balls[i].startAnimation(activity.rotateAnimation);
		    }
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// not used, but must be implemented
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// not used, but must be implemented
	}

}
