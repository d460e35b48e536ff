package com.albevex.miaowu.splash

object SerialConfig {
    /** 1 shows ads: a feed ad on the mine screen and a reward ad before saving a picture. */
    var adFlag = 0
}
