package com.welvovel.fast.enums

/**
 * @des:猜你喜欢枚举类
 */
enum class RecommendGoodsEnum (val type:Int){
    //首页推荐
    FIRST_RECOMMEND(1),
    //底部-猜你喜欢
    BOTTOM_RECOMMEND(2),
}
