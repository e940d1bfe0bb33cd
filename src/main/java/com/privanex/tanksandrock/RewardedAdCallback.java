/*
 * Reacts to events on the stored rewarded ad. a drops the ad, requests the next one, and then
 * grants or skips the reward according to rewardEarned. d clears rewardEarned, and b only drops
 * the ad.
 */
package com.privanex.tanksandrock;

class RewardedAdCallback extends N0.i_2 {
    final AdLoadCallback owner;

    RewardedAdCallback(final AdLoadCallback AdLoadCallback) {
        super();
        owner = AdLoadCallback;
    }

    @Override
    public void a() {
        owner.owner.rewardedAd = null;
        owner.owner.loadRewardedAd();
        long today = System.currentTimeMillis();
        if (owner.owner.rewardEarned) {
            owner.owner.grantReward();
        } else {
            owner.owner.skipReward();
        }
    }

    @Override
    public void d() {
        owner.owner.rewardEarned = false;
    }

    @Override
    public void b(final N0.a_2 adError) {
        owner.owner.rewardedAd = null;
    }
}
