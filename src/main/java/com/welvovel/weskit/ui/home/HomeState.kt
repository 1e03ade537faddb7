/*
 * Holds the home screen's UI state as Compose snapshot state: a fixed list of tab labels, the
 * selected tab index, a fixed carousel list, and the card list for the selected tab. Card lists
 * are hard-coded and picked by page index. There is no network or disk access, so every load
 * returns at once. The tab labels and carousel entries are declared with val, so only pageState
 * and data can change, and both are snapshot-backed, which is what @Stable promises Compose. The
 * selected index and the card list are separate fields: changing pageState alone leaves data as it
 * was, so a caller must also call refreshData with the same index. rememberHomeState keeps one
 * instance across recompositions, keyed on the Android context.
 */
package com.welvovel.weskit.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 *    desc   : 首页状态托管类
 */
@Stable
class HomeState {
    //首页的所有页
    val pages by mutableStateOf(listOf(
        "嗨钱包推荐",
        "热榜",
        "快讯",
        "本地"
    ))
    //页的状态
    var pageState by mutableStateOf(0)
    //轮播图
    val banners by mutableStateOf(listOf(
        BannerItem("https://p3-open.onewsimg.com/large/pgc-image/2ba0026b34f24c4a8bd77cb5c0522ccf",
            "比芯片更稀缺的资源，掌控国产电池的命门，中国储量仅占全球1%",
            "https://open.toutiao.com/a6968373699858776589/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101045430102121940311136FCC5&dt=Redmi+Note+5&label=news_hot_xiaomi_extra&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d564a5b11d5d9f128563830e59b0e0b2f94a04caafcfda494335825822cfa6e1117533a832816ede816bdbecc486caad1264a0482416df717e958b572511586849&crypt=3018&item_id=6968373699858776589&docid=6968373699858776589&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_hot&cateCode=%E7%83%AD%E7%82%B9&mi_source=miuibrowser&share=wechat"
        ),
        BannerItem("https://p3-open.onewsimg.com/large/pgc-image/49fd539eb1d04e9289c7229d2dd3f472",
            "冒用家人医保卡也会被判刑？这个羊毛薅不得",
            "https://open.toutiao.com/a6993212431489303053/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810104754010212178157120E9223&dt=Redmi+Note+5&label=open_news_xiaomi&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c54f2bdcb5eb855db174a0fc232da12c9986fed0c18250f6007c8b49a32a801e10ee3e08e19650d4ff69698d2ca1e0eb9b11dd5cf60f15e87b0676c24a2844007&crypt=7331&item_id=6993212431489303053&docid=6993212431489303053&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=__all__&cateCode=%E6%8E%A8%E8%8D%90&mi_source=miuibrowser&share=wechat"
        ),
        BannerItem("https://p3-open.onewsimg.com/large/pgc-image/b9908e7f79d94a228023805b2ce69d43",
            "成都重庆双都市圈强势发力！在未来5年，这些地方或将崛起",
            "https://open.toutiao.com/a6974216033884422664/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101048590102100981950E7C5B6A&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=0e672444e31aa3cc172056f61bc0a63b574fddf12c85ee3261062b75e10213410552055f4b444da39d38021909aa2b5d94ba5514152b454c351ee39f1fd87a78dd59c53214df570fa23cc0ae6d18cd51546895479c8f4bbf238a4ad54027a0d9e52dccac7febf06ac916e73a5682136834fef5c45a280ef4984540559f6b40eb&crypt=3013&item_id=6974216033884422664&docid=6974216033884422664&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
        ),
        BannerItem("https://p6-open.onewsimg.com/large/pgc-image/8d40000b96ed48908396c776ebea89fc",
            "花呗用户持续下降，年轻人正在觉醒的路上",
            "https://open.toutiao.com/a6984217287209337383/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101048590102100981950E7C5B6A&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=0e672444e31aa3cc172056f61bc0a63b574fddf12c85ee3261062b75e10213410552055f4b444da39d38021909aa2b5d94ba5514152b454c351ee39f1fd87a78dd59c53214df570fa23cc0ae6d18cd51546895479c8f4bbf238a4ad54027a0d9e52dccac7febf06ac916e73a5682136834fef5c45a280ef4984540559f6b40eb&crypt=3013&item_id=6984217287209337383&docid=6984217287209337383&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
        )
    ))
    //卡片状态，默认请求的是0页面的数据
    var data by mutableStateOf(loadData(0))

    //按页码重新加载卡片数据
    fun refreshData(currentPage: Int){
        // Replaces the whole list rather than editing it, so readers of data see a single change.
        // mutableStateOf compares values structurally by default, and BannerItem is a data class.
        // Reloading the page already shown therefore produces an equal list, and no recomposition
        // is triggered: calling refreshData(2) while data already holds page 2's six cards
        // notifies no one. Any Int is accepted; values other than 1, 2 and 3 load the same list as
        // page 0. pageState is not touched here, so the two fields disagree if a caller updates
        // only one of them.
        data = loadData(currentPage)
    }

    /**
     * Builds and returns a new list on every call and reads no instance field. That matters
     * because the data initializer calls it while the object is still being constructed. Kotlin
     * runs property initializers in declaration order, so any field declared below data would
     * still hold its default value at that moment if this method read it. Being private, it is
     * reached only through that initializer and through refreshData. Nothing inside the branches
     * varies, so two calls with the same index always return equal lists.
     */
    private fun loadData(currentPage: Int): List<BannerItem>{
        // The branch numbers match positions in pages: 1 is pages[1], 2 is pages[2], 3 is
        // pages[3], and the else branch serves index 0. Because else also catches every other
        // value, an out-of-range index such as -1 or 4 falls back to the page 0 list instead of
        // throwing. The result is therefore never empty. A tab added to pages without a matching
        // branch here would silently show the page 0 cards, since nothing checks that the two stay
        // in step.
        return when(currentPage){
            //热榜
            1 ->{
                // Page 1 yields seven cards. They use the same BannerItem type as the carousel, so
                // a card and a banner carry the same three strings in the same order: img, title,
                // url. All three parameters are String, so arguments written in the wrong order
                // would still compile but would put a title where an address belongs. Named
                // arguments would catch that; the positional style used throughout this file does
                // not.
                listOf(
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/5e5c8ac66c4a4b589b160055596b3b35",
                        "白糖，为什么是战争时期的硬通货？",
                        "https://open-hl.toutiao.com/a6969138023774667264/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000590102121931372213025C&dt=Redmi+Note+5&crypt=219&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&item_id=6969138023774667264&docid=6969138023774667264&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/331bb17d0b4f404ab533dbfbd8cf7168",
                        "在金融危机发生的时候，应该保留房产还是保留现金？",
                        "https://open-hl.toutiao.com/a6970516711497875982/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000590102121931372213025C&dt=Redmi+Note+5&crypt=219&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&item_id=6970516711497875982&docid=6970516711497875982&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/ab2cc1951c6d4ac4b911bc7c2450f3b2",
                        "我国西部第一大省，将建设一轴两翼三带，打造全国重要经济增长极",
                        "https://open-hl.toutiao.com/a6961766715285832226/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010011801021218816009286EDF&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=4559&item_id=6961766715285832226&docid=6961766715285832226&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/c441e5594f8d4c9cb3b8abb3ccd1fc2a",
                        "捐款超过百亿，却只给家乡捐了50万，曹德旺：我有我的道理",
                        "https://open.toutiao.com/a6961263526329598503/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010020001021220313924DE7B7C&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9691&label=news_finance&item_id=6961263526329598503&docid=6961263526329598503&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/fa84e09151d34758b6ca3ea46e864dfa",
                        "“他们说我是傻子，但我年入1300万”",
                        "https://open-hl.toutiao.com/a6969784177432609318/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6969784177432609318&docid=6969784177432609318&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/d24ca2121c6a418a81da9171241e7ca1",
                        "重庆女富豪何永智：初中文化，靠3口锅挣下40亿身家，凭啥？",
                        "https://open.toutiao.com/a6965851133843620364/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6965851133843620364&docid=6965851133843620364&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/e75435e7a38b4663b81dc1df2d7865cb",
                        "印度GDP最高的孟买，放在我国是几线城市，和上海对比呢？",
                        "https://open.toutiao.com/a6980258115077931534/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100955210102112090270309A067&dt=Redmi+Note+5&crypt=5864&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6980258115077931534&docid=6980258115077931534&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        )
                )
            }
            //快讯
            2 ->{
                // Page 2 yields six cards. List lengths differ per page: seven, six, four and
                // seven for indexes 1, 2, 3 and 0. The number of cards therefore changes whenever
                // the page changes, and code reading data cannot assume a fixed count or keep a
                // position from one page for use on another.
                listOf(
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/16130a8a2f0049ba9e7082a16e7ad8bf",
                        "江苏一个2万亿GDP城市，入选新一线，拥有14个火车站却没有机场",
                        "https://open-hl.toutiao.com/a6964394330727465480/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=20210810095434010212192138270B5D2C&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=1391&item_id=6964394330727465480&docid=6964394330727465480&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                    ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/e809a07584604f8da67fa1dddfcc2477",
                        "韩国最低月薪提升至1万人民币！韩国底层打工人生活幸福吗？",
                        "https://open.toutiao.com/a6994424338753815078/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100955210102112090270309A067&dt=Redmi+Note+5&crypt=5864&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6994424338753815078&docid=6994424338753815078&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                    ),
                    BannerItem("https://p3-open.onewsimg.com/large/pgc-image/441f524779854f269db00085948e9fc6",
                        "瑞士人均富豪？实访月入4万5的独居职业女性：要出租卧室养家",
                        "https://open.toutiao.com/a6966550915356574241/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009562901021003103420C724D0&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=7182&label=news_finance&item_id=6966550915356574241&docid=6966550915356574241&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                    ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/71a9a7d377d94bcc81db35535542dfff",
                        "人均GDP从1万到2万美元，美国用9年，日本用6年，中国要多久？",
                        "https://open.toutiao.com/a6978277754680771111/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009562901021003103420C724D0&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=7182&label=news_finance&item_id=6978277754680771111&docid=6978277754680771111&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                    ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/89c34006f5394d14840e017db7a92425",
                        "10年后，如果我国基建基本完成，新的拉动经济的方式是什么？",
                        "https://open.toutiao.com/a6979040935996850724/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009570001021218803012874569&dt=Redmi+Note+5&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=1078&label=news_finance&item_id=6979040935996850724&docid=6979040935996850724&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                    ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/9c4779927ed34e229dc4e3fc3d91f31d",
                        "吴晓波人设变迁简史：从财经作家到中产阶级看门狗",
                        "https://open.toutiao.com/a6982190576837968421/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100958300102100410160DCEF132&dt=Redmi+Note+5&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&crypt=3576&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6982190576837968421&docid=6982190576837968421&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        )
                )
            }
            //本地
            3 ->{
                // Page 3 yields four cards, the shortest list. Because data is replaced wholesale,
                // switching from page 0 to page 3 shrinks data from seven items to four in one
                // assignment. Any index a reader kept from the old list, such as 5, is then out of
                // range in the new one, so positions must be taken again from the current data
                // after each refresh.
                listOf(
                    BannerItem("https://p3-open.onewsimg.com/large/pgc-image/ea51f2689f6a45b18142b02f876fcb5c",
                        "“世界工厂”东莞现在如何？曾300万工人出走，如今人口直破千万",
                        "https://open-hl.toutiao.com/a6964904343623582244/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010402401021219803514E6B1F3&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9359&item_id=6964904343623582244&docid=6964904343623582244&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
                        ),
                    BannerItem("https://p3-open.onewsimg.com/large/pgc-image/4993e910aa3344dfbbe4da131c199fdb",
                        "00后中国天才科学家：宋文清，13岁考上大学！献身国家芯片事业",
                        "https://open.toutiao.com/a6988420385104478727/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081010402401021219803514E6B1F3&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=82166b460e21bcd7c3e543b8f1ec482cd240f5d1029fb2facd2821d9f6e1bead424e43315998efdb63d5fffc0f2a9973474f212689a7cb0cc653897edcf9de3c8d02d46856c000dab465cd6572ec5660bb1b63017e3a31e9854e40b5d4b738fc50f05ab4ba8feda554347d8f614d6fb094c91312d02cf366d8b8968fe8e9ba66&crypt=9359&item_id=6988420385104478727&docid=6988420385104478727&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/0f77fe5f240f4568ada54ae82570aa23",
                        "什么是区块链？",
                        "https://open-hl.toutiao.com/a6967627577687196191/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101040510102121672131EC92EDE&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=8750&item_id=6967627577687196191&docid=6967627577687196191&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
                    ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/83eee63dc44044f79c38a77cb8f8ab90",
                        "石油大国纷纷转向中国，改用人民币结算石油，石油美元还能称霸吗？",
                        "https://open-hl.toutiao.com/a6965661492628816392/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101041210102121641501BE94DEB&dt=Redmi+Note+5&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=2366&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6965661492628816392&docid=6965661492628816392&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat"
                    )
                )
            }
            //推荐
            else->{
                // The default branch returns seven cards and serves index 0 as well as every index
                // not matched above. It is also what data holds right after construction, because
                // the initializer passes 0. The card list and pageState therefore both start at
                // the first tab and agree until one of them is changed without the other.
                listOf(
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/42e6e72008334d05a90e21c7d20e8edc",
                        "在银行存多少钱才算VIP，有什么额外的福利吗？",
                        "https://open.toutiao.com/a6974744573968990723/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108100958300102100410160DCEF132&dt=Redmi+Note+5&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&crypt=3576&label=news_finance&a_t=3016309842331684963458353166de20&item_id=6974744573968990723&docid=6974744573968990723&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p3-open.onewsimg.com/large/pgc-image/9f73667e196243bd97fc65666a6adee3",
                        "这些每个金融消费者都拥有的权利，你了解吗？",
                        "https://open.toutiao.com/a6967529516554027550/?utm_campaign=open&item_id=6967529516554027550&docid=6967529516554027550&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010103501019409903419213D3F&itemtype=news&mibusinessId=miuibrowser&from_gid=6994249477339087363&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=FB233ED68EA552829EB739F14FD96670"
                        ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/S6Zo6OyIOuKN9Z",
                        "新闻洞察丨善用多种货币政策工具维持宏观经济稳定",
                        "https://open-hl.toutiao.com/a6992800488789901837/?utm_campaign=open&item_id=6992800488789901837&docid=6992800488789901837&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=20210810101136010210088135202D0DA7&itemtype=news&mibusinessId=miuibrowser&from_gid=6994531597034717732&channel_id=88805669586&utm_source=mi_llq_api"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/SfX8iKR1r3xzsl",
                        "打造金融服务“便利店”",
                        "https://open-hl.toutiao.com/a6994172733743432200/?utm_campaign=open&item_id=6994172733743432200&docid=6994172733743432200&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010144701021217902524FE5FFD&itemtype=news&mibusinessId=miuibrowser&from_gid=6967529516554027550&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=7802FEBAA8A628847EA0A2492A445ECF&_miui_bottom_bar=comment"
                        ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/SfBjXZK7I9FUeA",
                        "双招双引！集聚黄山崛起赶超的澎湃动力",
                        "https://open-hl.toutiao.com/a6992814242776744485/?utm_campaign=open&item_id=6992814242776744485&docid=6992814242776744485&utm_medium=webview&label=related_news&env=production&cp=cn-toutiao&version=2&req_id=2021081010243901021218803822A6B70A&itemtype=news&mibusinessId=miuibrowser&from_gid=6993154821695996424&channel_id=88805669586&utm_source=mi_llq_api&cateCode=third&category=related&traceId=05EAF2F604C76E379F9E6E9ECB2F4DED&_miui_bottom_bar=comment"
                        ),
                    BannerItem("https://p6-open.onewsimg.com/large/pgc-image/f1bb462e01b84b27ac53b6f270539590",
                        "微信怎样查看银行卡余额？只用这样操作，就能做到一键查询",
                        "https://open.toutiao.com/a6984909595701445133/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=2021081009584101021121715916971669&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=b3d07101b713aa922033185289403afe7f3e1f8e0d2c2a4b96ef29e1acc8788fbd70b68468571148c1114d5ab27b22267a3d1b0dd1111029868e973d32aa95d54b90747012ee6e17613f7416823a415847049abef1ba0915ffb5773810651ae159e935c09ac5c25330ed0de3682a7e9e5df28bfd102a62b663d14175d4610578&crypt=6954&item_id=6984909595701445133&docid=6984909595701445133&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        ),
                    BannerItem("https://p9-open.onewsimg.com/large/pgc-image/86742554b40544b28a8832099dfac395",
                        "云闪付为什么一直干不过支付宝和微信",
                        "https://open-hl.toutiao.com/a6993744526808531496/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101000470102121520280B1B930F&dt=Redmi+Note+5&crypt=1488&label=news_finance&a_t=3016309842331684963458353166de20&gy=5ad56c644bdc3c29e0e7bf60656cd93cd383387bdcb24512b00d1a48bdb464fd19c5d47a62992604f7312f5ac848a68916a15d184cdf25f04c058414962bcd1acaca921efe271f488b9beb4afa5f64ecce522906d008d327779d1e40240f2574e057bc827e38bf3ddf897178b78f730e677c11f0b9a01eea52888cf8d09e92f7&item_id=6993744526808531496&docid=6993744526808531496&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance"
                        )
                )
            }
        }
    }
}

/**
 * Creates one HomeState per call site in the composition and returns the same instance on every
 * recomposition, so pageState and data survive redraws. The context serves only as the remember
 * key, since HomeState's constructor takes no arguments. When a different context is passed,
 * remember discards the old instance and builds a new one, which resets pageState to 0 and data to
 * the page 0 list. remember keeps nothing once this call leaves the composition or the activity is
 * recreated, so the selected tab returns to 0 in those cases too.
 */
@Composable
fun rememberHomeState(
    context: Context = LocalContext.current
) = remember(context) {
    // Construction runs every property initializer, including one loadData(0) call, inside the
    // remember block. That work happens only on first composition or when the key changes, never
    // on an ordinary recomposition.
    HomeState()
}
