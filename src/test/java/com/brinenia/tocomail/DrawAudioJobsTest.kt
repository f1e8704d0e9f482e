package com.brinenia.tocomail

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.brinenia.host.Family
import com.brinenia.host.Member
import com.brinenia.host.ShadowDrawingSurfaceView
import com.brinenia.host.TestBackend
import com.brinenia.host.clearFileProviderRoots
import com.brinenia.host.click
import com.brinenia.host.closeScreens
import com.brinenia.host.idle
import com.brinenia.host.newFamily
import com.brinenia.host.next
import com.brinenia.host.open
import com.brinenia.host.tapRow
import com.brinenia.host.texts
import com.brinenia.host.views
import com.brinenia.host.waitFor
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.audio.AudioPlayer
import com.brinenia.tocoboxcommon.audio.RecorderView
import com.brinenia.tocoboxcommon.audio.StopActivity
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect
import com.brinenia.tocoboxcommon.drawer.ActivityTextInput
import com.brinenia.tocoboxcommon.drawer.DrawCanvas
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButton
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt
import com.brinenia.tocoboxcommon.ui.ActivityClipArt
import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu
import com.brinenia.tocomail.drawer.DrawerActivity
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity
import com.brinenia.tocomail.localstore.UserPageAdapter
import com.brinenia.tocomail.presentation.emailwrite.EmailWriteActivity
import com.brinenia.tocomailmain.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/**
 * Drawing, avatars and voice, as a child of a family on the backend stand-in: the drawing editor and its
 * pickers from the mail writer, an avatar drawn from the profile, a voice mail recorded and one played back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDrawingSurfaceView::class])
class DrawAudioJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            TestBackend.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // The device: storage and microphone granted by the user, a microphone built in.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        clearFileProviderRoots()
    }

    @After
    fun leave() = closeScreens()

    private fun writer(f: Family): EmailWriteActivity {
        val home = childHome(f)
        click(home, R.id.create_email)
        return open(next(home), EmailWriteActivity::class.java)
    }

    /**
     * The user taps the item labelled [label] in the round menu that is showing (a window of its own). Its items are
     * drawn rotated about the menu's pivot, so the tap goes where the item is drawn: at its angle, four item heights out.
     */
    private fun tapMenu(screen: Activity, label: Int) {
        val menu = Shadow.extract<ShadowWindowManagerImpl>(screen.windowManager).views.filterIsInstance<MacMenu>().last { it.isShown }
        val item = views(menu).filter { it.javaClass.name.endsWith("MyMenuItem") }.first { screen.getString(label) in texts(it) }
        fun field(type: Class<*>, owner: Any, name: String) = type.getDeclaredField(name).also { it.isAccessible = true }.get(owner)
        val degrees = (field(item.javaClass, item, "mToDegrees") as Float) - if (field(MacMenu::class.java, menu, "mMenuDirection") == 5) 180 else 0
        val radius = 4.0 * TheApp.getInstance().menuResources.menuHeight
        val x = field(MacMenu::class.java, menu, "mPivotX") as Int + radius * Math.cos(Math.toRadians(degrees.toDouble()))
        val y = field(MacMenu::class.java, menu, "mPivotY") as Int + radius * Math.sin(Math.toRadians(degrees.toDouble()))
        touch(menu, x.toFloat() to y.toFloat())
        waitFor("the menu to close") { !menu.isShown }
    }

    /** A finger put down at the first point, drawn through the others and lifted at the last. */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
        val (x, y) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + points.size * 20L, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun tool(screen: Activity, tool: DrawCanvas.Tool, folder: String? = null): DrawerToolButton =
        views(screen.window.decorView).filterIsInstance<DrawerToolButton>()
            .first { it.isShown && it.mInfo.mTool == tool && (folder == null || it.mInfo.mParam?.folderName == folder) }

    /** Follows the picker [screen] starts to its end and hands its answer back, as Android would. */
    private fun <T : Activity> pick(screen: Activity, type: Class<T>, use: (T) -> Unit): Intent? {
        val intent = next(screen)
        val picker = open(intent, type)
        use(picker)
        waitFor("${type.simpleName} to finish") { picker.isFinishing }
        shadowOf(screen).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        return shadowOf(picker).resultIntent
    }

    /** Undo steps the canvas still holds (its undo list; the pixels are not drawn under the default graphics mode). */
    private fun steps(canvas: DrawCanvas): Int {
        val keeper = DrawCanvas::class.java.getDeclaredField("does").also { it.isAccessible = true }.get(canvas)
        return (keeper.javaClass.getDeclaredField("does").also { it.isAccessible = true }.get(keeper) as List<*>).size
    }

    /** Sends what the writer holds to the parent, chosen in the contact list. */
    private fun sendToParent(writer: EmailWriteActivity, subject: String) {
        writer.findViewById<EditText>(R.id.editSubject).setText(subject)
        click(writer, R.id.btnSend)
        val selectIntent = next(writer)
        val select = open(selectIntent, ContactSelectActivity::class.java)
        tapRow(select.findViewById(R.id.listContacts), "Pat")
        click(select, R.id.btnSend)
        waitFor("the chosen recipient") { select.isFinishing }
        shadowOf(writer).receiveResult(selectIntent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle()
    }

    /** The MIME of the mail with [subject] in the parent's mailbox, once it has arrived. */
    private fun parentsMail(f: Family, subject: String): String {
        var msgId: String? = null
        waitFor("\"$subject\" in the parent's mailbox") {
            val list = JSONObject(f.parentApi.call("/v1.0/messages/me/list/threads")).getJSONArray("messages")
            msgId = (0 until list.length()).map(list::getJSONObject).firstOrNull { it.getString("subject") == subject }?.getString("msgId")
            msgId != null
        }
        return f.parentApi.call("/v1.0/messages/me/mime?msgId=$msgId")
    }

    @Test
    fun drawingWithPencilFillStampColourTextAndUndoIsSentAsAPicture() {
        val f = newFamily()
        val writer = writer(f)
        click(writer, R.id.imgAttach)
        tapMenu(writer, R.string.menu_draw)
        val drawerIntent = next(writer)
        val drawer = open(drawerIntent, DrawerActivity::class.java)
        val canvas = drawer.findViewById<DrawCanvas>(R.id.drawCanvas)
        waitFor("the drawing surface") { Shadow.extract<ShadowDrawingSurfaceView>(canvas).frame != null }

        // Pencil (the tool it opens with): a stroke.
        touch(canvas, 40f to 40f, 80f to 60f, 120f to 90f, 160f to 140f)
        assertEquals(1, steps(canvas))

        // Colour: a colour picked on the spectrum becomes the drawing colour.
        tool(drawer, DrawCanvas.Tool.color).performClick()
        val colour = pick(drawer, ActivityColorSelect::class.java) { picker ->
            touch(picker.findViewById(R.id.color_picker), 30f to 30f)
            click(picker, R.id.btnSelect)
        }!!.getIntExtra("color", 0)
        assertEquals(colour, canvas.color)

        // Fill: a tap floods the area around it.
        tool(drawer, DrawCanvas.Tool.fill).performClick()
        touch(canvas, 200f to 300f)
        waitFor("the fill") { steps(canvas) == 2 }

        // Stamps: the war set offers its free stamps only (the paid ones stay behind the subscription); one is placed.
        tool(drawer, DrawCanvas.Tool.print).performClick()
        tool(drawer, DrawCanvas.Tool.print, "StampWar").performClick()
        pick(drawer, ActivityDrawerClipArt::class.java) { picker ->
            val grid = picker.findViewById<GridView>(R.id.gvAvatars)
            val offered = (0 until grid.adapter.count).map { grid.adapter.getItem(it) as Int }
            val all = tool(drawer, DrawCanvas.Tool.print, "StampWar").mInfo.mParam.resIds
            assertTrue("${offered.size} of ${all.size}", offered.isNotEmpty() && offered.size < all.size && offered.none(ActivityClipArt::isPaidResource))
            grid.performItemClick(grid.getChildAt(0), 0, 0)
        }
        click(drawer, R.id.btnOk)
        assertEquals(3, steps(canvas))
        views(drawer.window.decorView).filterIsInstance<DrawerToolButton>()
            .first { it.isShown && it.mInfo.mToolAction == DrawerToolButtonInfo.ToolAction.BACK }.performClick()

        // Text: typed words are placed on the picture, then undone.
        tool(drawer, DrawCanvas.Tool.letters).performClick()
        pick(drawer, ActivityTextInput::class.java) { picker ->
            picker.findViewById<EditText>(R.id.text).setText("Hello Pat")
            click(picker, R.id.btnDone)
        }
        click(drawer, R.id.btnOk)
        assertEquals(4, steps(canvas))
        tool(drawer, DrawCanvas.Tool.undo).performClick()
        assertEquals(3, steps(canvas))

        // Done saves the picture into the mail; sent, the parent gets it as an image attachment.
        click(drawer, R.id.btnDone)
        waitFor("the drawer to close") { drawer.isFinishing }
        shadowOf(writer).receiveResult(drawerIntent, shadowOf(drawer).resultCode, shadowOf(drawer).resultIntent)
        waitFor("the picture in the mail") { views(writer.window.decorView).any { it is AbstractAttachmentView } }
        sendToParent(writer, "My drawing")
        val mime = parentsMail(f, "My drawing")
        assertTrue(mime, Regex("Content-Type: image/(png|jpeg)", RegexOption.IGNORE_CASE).containsMatchIn(mime))
    }

    @Test
    fun pictureEditedFromTheWriterStaysOneAttachment() {
        val f = newFamily()
        val writer = writer(f)
        val pictures = { views(writer.window.decorView).filterIsInstance<AbstractAttachmentView>().filter { it.isShown } }
        // A picture drawn, then opened again from its attachment (Edit) for another stroke; Done each time.
        for (start in listOf({ click(writer, R.id.imgAttach); tapMenu(writer, R.string.menu_draw) },
                { pictures().single().performClick(); idle(); tapMenu(writer, R.string.menu_edit) })) {
            val before = pictures()
            start()
            val drawerIntent = next(writer)
            val drawer = open(drawerIntent, DrawerActivity::class.java)
            val canvas = drawer.findViewById<DrawCanvas>(R.id.drawCanvas)
            waitFor("the drawing surface") { Shadow.extract<ShadowDrawingSurfaceView>(canvas).frame != null }
            touch(canvas, 40f to 40f, 80f to 60f, 120f to 90f)
            click(drawer, R.id.btnDone)
            waitFor("the drawer to close") { drawer.isFinishing }
            shadowOf(writer).receiveResult(drawerIntent, shadowOf(drawer).resultCode, shadowOf(drawer).resultIntent)
            waitFor("the picture shown anew") { pictures().isNotEmpty() && pictures() != before }
        }
        // The edit went into the same picture: one attachment, one stored picture (besides its thumbnails), one image sent.
        assertEquals(1, pictures().size)
        val stored = app.dataDir.walk().filter { it.isFile && it.name.startsWith("Picture_") && "thumb" !in it.name }.toList()
        assertEquals(stored.toString(), 1, stored.size)
        sendToParent(writer, "My edited drawing")
        val mime = parentsMail(f, "My edited drawing")
        assertEquals(mime, 1, Regex("Content-Type: image/", RegexOption.IGNORE_CASE).findAll(mime).count())
    }

    @Test
    fun fillAlongAnUpRightStrokeTakesTheColoursItCrosses() {
        // A white picture from the mail opened for editing, with a green square where the stroke below crosses it (none on its mirror image).
        val file = File(app.filesDir, "squares.png")
        val picture = BufferedImage(240, 240, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until 240) for (y in 0 until 240) picture.setRGB(x, y, if (x in 55..65 && y in 175..185) 0xFF00C000.toInt() else -1)
        ImageIO.write(picture, "png", file)
        val drawer = open(DrawerActivity.getStartIntent(writer(newFamily()), file, false), DrawerActivity::class.java)
        val canvas = drawer.findViewById<DrawCanvas>(R.id.drawCanvas)
        val frame = { Shadow.extract<ShadowDrawingSurfaceView>(canvas).frame }
        waitFor("the drawing surface") { frame() != null }
        // Where the picture lies under the view.
        val (left, top) = listOf("mLeft", "mTop").map { DrawCanvas::class.java.getDeclaredField(it).also { f -> f.isAccessible = true }.getInt(canvas) }

        // Fill along a stroke going up and right from the picture's lower left, across the square.
        tool(drawer, DrawCanvas.Tool.fill).performClick()
        touch(canvas, 40f - left to 200f - top, 120f - left to 120f - top, 200f - left to 40f - top)
        waitFor("the fill") { frame()!!.getPixel(120 - left, 120 - top) == canvas.color }
        assertEquals(canvas.color, frame()!!.getPixel(60 - left, 180 - top))
    }

    /** The avatar editor that [from] opened: a stroke drawn, [more] done, then Done; its result goes back to [from]. */
    private fun drawAvatar(from: Activity, more: (Activity) -> Unit = {}) {
        val drawerIntent = next(from)
        val drawer = open(drawerIntent, DrawerAvatarChangeActivity::class.java)
        val canvas = drawer.findViewById<DrawCanvas>(R.id.drawCanvas)
        waitFor("the drawing surface") { Shadow.extract<ShadowDrawingSurfaceView>(canvas).frame != null }
        touch(canvas, 60f to 60f, 100f to 100f, 140f to 120f)
        more(drawer)
        click(drawer, R.id.btnDone)
        waitFor("the avatar editor to close") { drawer.isFinishing }
        shadowOf(from).receiveResult(drawerIntent, shadowOf(drawer).resultCode, shadowOf(drawer).resultIntent)
    }

    /** The child's avatar address on the stand-in, once it differs from [previous]; it serves the picture. */
    private fun serverAvatar(f: Family, previous: String = ""): String {
        val kid = Member().apply { login(f.child, f.childPassword) }
        var url = ""
        waitFor("the avatar on the server") {
            url = JSONObject(kid.call("/v1.0/users/me")).getJSONObject("user").optString("avatar")
            url.isNotEmpty() && url != previous
        }
        assertEquals(200, kid.send(url.removePrefix(TestBackend.server.baseUrl())).first)
        return url
    }

    @Test
    fun avatarDrawnInTheProfileIsUploadedAndShown() {
        val f = newFamily()
        val home = childHome(f)
        home.findViewById<ViewPager>(R.id.pager).currentItem = 0
        idle()
        val avatar = views(home.window.decorView).first { it.id == R.id.imgAvatar && it.isShown }
        avatar.performClick()
        idle()
        tapMenu(home, R.string.menu_draw)
        drawAvatar(home) { drawer ->
            // A face from the avatar stamps.
            tool(drawer, DrawCanvas.Tool.face).performClick()
            pick(drawer, ActivityDrawerClipArt::class.java) { picker ->
                val grid = picker.findViewById<GridView>(R.id.gvAvatars)
                grid.performItemClick(grid.getChildAt(0), 0, 0)
            }
            click(drawer, R.id.btnOk)
        }

        // Uploaded: the stand-in holds the child's avatar, and the profile shows the picture.
        val drawn = serverAvatar(f)
        waitFor("the avatar in the profile") { (avatar as ImageView).drawable is BitmapDrawable }

        // A ready-made avatar from the clip-art picker replaces it.
        avatar.performClick()
        idle()
        tapMenu(home, R.string.menu_avatar_edit_clipart)
        pick(home, ActivityAvatarClipArt::class.java) { picker ->
            val grid = picker.findViewById<GridView>(R.id.gvAvatars)
            grid.performItemClick(grid.getChildAt(0), 0, 0)
        }
        serverAvatar(f, drawn)
    }

    @Test
    fun avatarDrawnOnTheParentsChildPageIsUploadedForThatChild() {
        val f = newFamily()
        val admin = adminHome(f)
        click(admin, R.id.nav_children)
        val pager = views(admin.findViewById(R.id.pager)).filterIsInstance<ViewPager>().single()
        val pages = pager.adapter as UserPageAdapter
        waitFor("Kim's page") { pages.getChildPageIndexByLogin(f.child) != -1 }
        pager.currentItem = pages.getChildPageIndexByLogin(f.child)
        idle()
        val avatar = pages.getChildPage(pager.currentItem)!!.findViewById<ImageView>(R.id.imgAvatar)
        avatar.performClick()
        idle()
        tapMenu(admin, R.string.menu_draw)
        drawAvatar(admin)

        // Uploaded for Kim: the child's own record has an avatar that serves the picture, and the page shows it.
        serverAvatar(f)
        // Opened anew, Kim's page shows the picture from the server (a bitmap, not the bundled empty face).
        click(admin, R.id.nav_children)
        val again = views(admin.findViewById(R.id.pager)).filterIsInstance<ViewPager>().single()
        val kimsPage = { (again.adapter as UserPageAdapter).let { it.getChildPage(it.getChildPageIndexByLogin(f.child)) } }
        waitFor("the avatar on the page") {
            val shown = kimsPage()?.findViewById<ImageView>(R.id.imgAvatar)?.drawable
            shown is BitmapDrawable && shadowOf(shown).createdFromResId <= 0
        }
    }

    @Test
    fun voiceRecordedInTheWriterIsSentAsMp3() {
        // The microphone hears a tone.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            var n = 0L
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                val out = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN)
                while (out.remaining() >= 2) out.putShort((8000 * Math.sin(2 * Math.PI * 440 * n++ / 44100)).toInt().toShort())
                return sizeInBytes - sizeInBytes % 2
            }
        })
        val f = newFamily()
        val writer = writer(f)
        click(writer, R.id.imgAttach)
        tapMenu(writer, R.string.menu_audio)
        val recorder = Shadow.extract<ShadowWindowManagerImpl>(writer.windowManager).views.flatMap(::views).first { it is RecorderView }
        val started = System.currentTimeMillis()
        waitFor("a second and a half of recording") { System.currentTimeMillis() - started > 1500 }
        // A tap in the lower middle stops it; the recording is encoded to MP3 in the mail.
        touch(recorder, recorder.width / 2f to recorder.height * 0.85f)
        val files = { listOfNotNull(app.dataDir, app.getExternalFilesDir(null)).flatMap { it.walk().toList() } }
        waitFor("the MP3") { files().any { it.name.endsWith(".mp3") && it.length() > 1000 } && files().none { it.name.endsWith(".wav") } }
        sendToParent(writer, "My voice")
        val mime = parentsMail(f, "My voice")
        assertTrue(mime, Regex("Content-Type: audio/(mpeg|mp3)", RegexOption.IGNORE_CASE).containsMatchIn(mime))
    }

    @Test
    fun voiceAttachmentPlaysWithANotificationThatStopsIt() {
        // The device's decoder: any sound file plays for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val f = newFamily()
        val mp3 = Base64.getMimeEncoder().encodeToString(ByteArray(2048) { if (it % 417 == 0) 0xFF.toByte() else 0x55 })
        f.parentApi.call("/v1.0/messages/me/outgoing/mime?srvType=T",
            "From: ${f.parent}\r\nTo: ${f.child}\r\nSubject: Listen\r\nDate: ${DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now())}\r\n" +
                "MIME-Version: 1.0\r\n" +
                "Content-Type: multipart/mixed; boundary=b1\r\n\r\n--b1\r\nContent-Type: text/plain; charset=utf-8\r\n\r\nHear this\r\n" +
                "--b1\r\nContent-Type: audio/mpeg; name=voice.mp3\r\nContent-Disposition: attachment; filename=voice.mp3\r\n" +
                "Content-Transfer-Encoding: base64\r\n\r\n$mp3\r\n--b1--\r\n", "message/rfc822")
        val home = childHome(f)
        val list = home.findViewById<ListView>(R.id.listMailbox)
        waitFor("the mail in the mailbox") { (0 until list.childCount).any { "Listen" in texts(list.getChildAt(it)) } }
        val index = (0 until list.childCount).first { "Listen" in texts(list.getChildAt(it)) }
        list.performItemClick(list.getChildAt(index), list.firstVisiblePosition + index, list.getItemIdAtPosition(list.firstVisiblePosition + index))
        val reader = open(next(home), EMailActivityRead::class.java)
        var voice: AbstractAttachmentView? = null
        waitFor("the voice attachment") { views(reader.window.decorView).filterIsInstance<AbstractAttachmentView>().firstOrNull()?.also { voice = it } != null }

        voice!!.performClick()
        waitFor("playing") { AudioPlayer.isPlaying() }
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals(app.getString(R.string.strNotificationPlay), shadowOf(notification).contentText.toString())

        // The notification's tap opens the stop screen, which stops the sound.
        val stop = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StopActivity::class.java.name, stop.component?.className)
        open(stop, StopActivity::class.java)
        waitFor("stopped") { !AudioPlayer.isPlaying() }
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }
}
