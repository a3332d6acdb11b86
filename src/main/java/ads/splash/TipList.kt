/*
 * Named list of Tips that RewardVideoAd styles into its pre-load toast.
 */
package ads.splash

import com.cyroro.wdqcz.helper.ad.base.Tips

import java.util.ArrayList

class TipList : ArrayList<Tips>()
