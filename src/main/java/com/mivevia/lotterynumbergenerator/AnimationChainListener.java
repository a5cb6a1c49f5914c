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
		// NumberGeneratorTask clears each flag before setting the next, so at most one branch
		// applies. The first row is restarted without clearing.
		if(activity.firstFlag) {
			for(View ball : activity.balls) {
		        ball.startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.secondFlag) {
			for(View ball : activity.balls) {
		        ball.clearAnimation();
		    }
			for(View ball : activity.pick5Balls) {
		        ball.startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.thirdFlag) {
			for(View ball : activity.pick5Balls) {
		        ball.clearAnimation();
		    }
			for(View ball : activity.pick4Balls) {
		        ball.startAnimation(activity.rotateAnimation);
		    }
		} else if(activity.fourthFlag) {
			for(View ball : activity.pick4Balls) {
		        ball.clearAnimation();
		    }
			for(View ball : activity.pick3Balls) {
		        ball.startAnimation(activity.rotateAnimation);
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
