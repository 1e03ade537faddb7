package com.welvovel.hellohi.funtion.data.repository

import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.bean.SaveUserVerifyBean
import com.welvovel.hellohi.funtion.data.request.BindBankCardRequest
import com.welvovel.hellohi.funtion.data.request.MainListNeedBean
import com.welvovel.hellohi.funtion.data.request.PageNeedBean
import com.welvovel.hellohi.funtion.data.request.UpdateFaceNeedBean
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * One call of each request body kind the app sends (JSON, form, multipart, bare JSON string) and a paged
 * list, through the app's ApiRepository against the stand-in; the answers follow the user's record.
 */
@RunWith(RobolectricTestRunner::class)
class RequestBodiesTest {
    private val repo by lazy { appRepository() }
    private val name = "王小明"
    private val idNo = "110101199003071234"

    /** JSON body (userverify/save): an invalid identity is refused, a valid one becomes the user's real name. */
    @Test
    fun jsonBodySavesTheRealName(): Unit = runBlocking {
        AppDriver.signIn("13810000311")
        assertNull(repo.saveUserVerify(SaveUserVerifyBean(idNo = "12345", name = name)))
        assertNull(repo.realNameData()!!.userVerify)
        assertNotNull(repo.saveUserVerify(SaveUserVerifyBean(idNo = idNo, name = name)))
        assertTrue(repo.viewerInfo.value.user!!.isRealName) // the repository refreshed user/info
        assertEquals(name, repo.realNameData()!!.userVerify!!.name)
        assertEquals(idNo, repo.realNameData()!!.userVerify!!.idNo)
    }

    /** Form bodies: saveLoanUse's loanUseId is read (a known id is saved, an unknown refused); redDotClick clears the dot a goods visit raised. */
    @Test
    fun formBodiesAreRead(): Unit = runBlocking {
        AppDriver.signIn("13810000312")
        assertNotNull(repo.saveLoanUse(3))
        assertNull(repo.saveLoanUse(99))
        assertFalse(repo.getRedDotStatus().value().isUnRead())
        val goods = repo.mainListData(MainListNeedBean("1", "10", "1001")).value().page.list.first { !it.vipGoods() }
        assertEquals(goods.goodsUrl, repo.goodsOnlineData(goods.id!!).value().url)
        assertTrue(repo.getRedDotStatus().value().isUnRead())
        assertNotNull(repo.redDotClick())
        assertFalse(repo.getRedDotStatus().value().isUnRead())
    }

    /** Multipart (upload/uploadfile) as the settings screen builds it: the file is stored and served at the returned URL, which becomes the avatar. */
    @Test
    fun multipartUploadBecomesTheAvatar(): Unit = runBlocking {
        AppDriver.signIn("13810000313")
        repo.myInfoData().value()
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 1, 2, 3)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "face.png").apply { writeBytes(bytes) }
        val params = mapOf<String, RequestBody>("file\"; filename=\"${file.name}" to file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val url = repo.fileUploadData(params, "face")!!.url!!
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("image/png", it.body!!.contentType().toString())
            assertArrayEquals(bytes, it.body!!.bytes())
        }
        repo.updateFaceData(UpdateFaceNeedBean(url)).value()
        repo.myInfoData().value()
        assertEquals(url, repo.viewerInfo.value.user!!.faceUrl)
        assertEquals(1, repo.viewerInfo.value.user!!.faceCacheKey)
    }

    /** Bare JSON string bodies (bank/info, setDefault, unbind) name the card; bind needs the code sent to the card's phone. */
    @Test
    fun bareStringBodiesNameTheCard(): Unit = runBlocking {
        val tel = "13810000314"
        AppDriver.signIn(tel)
        assertNotNull(repo.saveUserVerify(SaveUserVerifyBean(idNo = idNo, name = name)))
        assertTrue(repo.viewerInfo.value.user!!.needBindBank) // still has to bind a card
        suspend fun bind(bankNo: String, bankName: String, code: (String) -> String): Any? {
            assertNotNull(repo.sendCode(tel))
            return repo.bindBankCard(BindBankCardRequest(name, bankName, bankNo, tel, code(AppDriver.server.lastCode(tel)!!)))
        }
        assertNull(bind("6222020200001111222", "工商银行", ::otherThan))
        assertEquals(emptyList<Any>(), repo.getBankList())
        assertNotNull(bind("6222020200001111222", "工商银行") { it })
        assertNotNull(bind("6225880200003333", "招商银行") { it })
        assertFalse(repo.viewerInfo.value.user!!.needBindBank)
        val (first, second) = repo.getBankList()!!.map { it!! }
        assertEquals(listOf(true, false), listOf(first.isDefault(), second.isDefault()))

        assertEquals("6225880200003333", repo.getBankInfo(second.id!!)!!.bankNo)
        assertNotNull(repo.setupDefBankCard(second.id!!))
        assertEquals(second.id, repo.getBankList()!!.single { it!!.isDefault() }!!.id)
        assertNotNull(repo.unbindBankCard(first.id!!))
        assertEquals(listOf(second.id), repo.getBankList()!!.map { it!!.id })
        assertNull(repo.getBankInfo(first.id!!))
    }

    /** Paged lists: a catalogue list's second page follows the first; a list of the user's own visits pages the same way. */
    @Test
    fun pagedListsServeTheSecondPage(): Unit = runBlocking {
        AppDriver.signIn("13810000315")
        suspend fun page(n: Int) = repo.mainListData(MainListNeedBean("$n", "10", "1001")).value().page
        val first = page(1)
        val second = page(2)
        assertEquals(2, second.currPage)
        assertEquals(first.totalCount, second.totalCount)
        assertEquals((first.totalCount + 9) / 10, second.totalPage)
        assertEquals(minOf(10, first.totalCount - 10), second.list.size)
        assertTrue(first.list.map { it.id }.intersect(second.list.map { it.id }.toSet()).isEmpty())

        val opened = first.list.filter { !it.vipGoods() }.take(3).map { it.id!! }
        opened.forEach { repo.goodsOnlineData(it).value() }
        val visits = repo.loanProgressListData(PageNeedBean("2", "2"))!!.page
        assertEquals(listOf(3, 2, 2), listOf(visits.totalCount, visits.totalPage, visits.currPage))
        assertEquals(listOf(opened.first()), visits.list.map { it.id }) // most recent first, so the oldest is on page 2
    }
}
