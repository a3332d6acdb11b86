package ads.splash

import com.cyroro.wdqcz.helper.ad.base.Tips

import java.util.ArrayList

class TipList : ArrayList<Tips>() {
    
    override val size: Int
        get() = super.size

    override fun contains(element: Tips): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Tips): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: Tips): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: Tips): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Tips {
        return super.removeAt(index)
    }
}
