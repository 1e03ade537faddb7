/*
 * Renders a home screen: a scrollable tab row selects a page held in HomeState, and below it a
 * lazy list shows that page's banner image followed by one row per entry in homeState.data. A tab
 * click writes the new index into homeState.pageState and then calls homeState.refreshData with
 * it, so both the tabs and the list are driven by state owned by HomeState. The banner and every
 * row load their image asynchronously through Coil and, when tapped, pass their url and title to
 * appState.navigateWeb. Previews render the page and a single row.
 */
package com.welvovel.weskit.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.ui.app.AppState
import com.welvovel.weskit.ui.app.rememberAppState

@Composable
fun HomePage(appState: AppState = rememberAppState(), homeState: HomeState = rememberHomeState()) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both selectedTabIndex and the indicator read homeState.pageState, and
        // tabPositions[pageState] throws when it falls outside the tab list, so pageState must
        // stay within 0 until pages.size.
        ScrollableTabRow(
            selectedTabIndex = homeState.pageState,
            backgroundColor = MaterialTheme.colors.background,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPositions[homeState.pageState])
                        .padding(horizontal = 30.dp, vertical = 0.dp),
                    color = MaterialTheme.colors.primary
                )
            }) {
            homeState.pages.forEachIndexed { index, s ->
                Tab(selected = homeState.pageState == index, onClick = {
                    homeState.pageState = index
                    homeState.refreshData(homeState.pageState)
                }) {
                    Text(text = s)
                }
            }
        }
        LazyColumn() {
            // banners is indexed by the same pageState as the tabs, so it needs at least as many
            // entries as pages; for example, selecting the third tab reads banners[2].
            val bannerItem = homeState.banners[homeState.pageState]
            // The banner is a single leading item, so the data rows are placed after it.
            item {
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(data = bannerItem.img)
                            .apply(block = fun ImageRequest.Builder.() {
                                crossfade(true)
                                scale(Scale.FILL)
                            }
                            ).build()
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.5f)
                        .padding(horizontal = 16.dp, vertical = 5.dp)
                        .clickable {
                            appState.navigateWeb(bannerItem.url, bannerItem.title)
                        },
                    contentDescription = bannerItem.title,
                    contentScale = ContentScale.FillBounds
                )
            }
            // Rows are keyed by title, which keeps their identity when refreshData replaces data;
            // LazyColumn keys must be unique, so two entries with the same title would make the
            // list fail.
            itemsIndexed(homeState.data, key = { index, item -> item.title }, itemContent = { index, item ->
                HomeItem(item, appState)
            })
        }
    }
}

@Composable
fun HomeItem(item: BannerItem, appState: AppState = rememberAppState()) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3.5f)
            .padding(horizontal = 8.dp, vertical = 5.dp)
            .clickable {
                appState.navigateWeb(item.url, item.title)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(item.title, modifier = Modifier
            .weight(1f)
            .padding(horizontal = 8.dp, vertical = 5.dp))
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(data = item.img)
                    .apply(block = fun ImageRequest.Builder.() {
                        crossfade(true)
                        scale(Scale.FILL)
                    }).build()
            ),
            modifier = Modifier
                .size(123.dp, 86.dp)
                .padding(horizontal = 8.dp, vertical = 5.dp)
            ,
            contentDescription = item.title,
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview
@Composable
fun HomePagePreview() {
    // Relies on the default rememberAppState and rememberHomeState, so the preview shows whatever
    // initial pages, banners and data HomeState provides.
    HomePage()
}

@Preview
@Composable
fun HomeItemPreview() {
    // Renders one row from a fixed BannerItem, so the layout can be checked without any HomeState.
    HomeItem(
        BannerItem(
            url = "https://open.toutiao.com/a6984217287209337383/?utm_campaign=open&utm_medium=webview&utm_source=mi_llq_api&req_id=202108101048590102100981950E7C5B6A&dt=Redmi+Note+5&label=news_finance&a_t=3016309842331684963458353166de20&gy=0e672444e31aa3cc172056f61bc0a63b574fddf12c85ee3261062b75e10213410552055f4b444da39d38021909aa2b5d94ba5514152b454c351ee39f1fd87a78dd59c53214df570fa23cc0ae6d18cd51546895479c8f4bbf238a4ad54027a0d9e52dccac7febf06ac916e73a5682136834fef5c45a280ef4984540559f6b40eb&crypt=3013&item_id=6984217287209337383&docid=6984217287209337383&cp=cn-toutiao&itemtype=news&version=2&mibusinessId=miuibrowser&env=production&category=news_finance&cateCode=%E8%B4%A2%E7%BB%8F&mi_source=miuibrowser&share=wechat",
            title = "花呗用户持续下降，年轻人正在觉醒的路上",
            img = "https://p6-open.onewsimg.com/large/pgc-image/8d40000b96ed48908396c776ebea89fc"
        )
    )
}
