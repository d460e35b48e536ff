/*
 * Robolectric tests that build MainActivity, take the TypeFragment from its fragment container and
 * drive the bubble editor through the views of its binding. They cover font size, bubble choice,
 * style toggles, colour chips and the picker dialog, dragging, picking a background behind a
 * permission dialog, and saving a PNG. Dialogs, toasts and started activities are read back
 * through shadows, and the main looper is idled by hand wherever posted work must run before an
 * assertion. Two tests change process-wide state, SerialConfig.adFlag and Build.VERSION.SDK_INT,
 * which tearDown and a finally block put back.
 */
package com.albevex.miaowu.type

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.albevex.miaowu.MainActivity
import com.albevex.miaowu.R
import com.albevex.miaowu.splash.SerialConfig
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * NATIVE graphics mode runs real bitmap encoding, which the PNG signature checks in the save tests
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TypeFragmentTest {

    private lateinit var activity: MainActivity
    private lateinit var fragment: TypeFragment

    @Before
    fun setUp() {
        // setup() takes the activity through create, start, resume and visible, so the fragment is
        // attached and laid out before any test touches its views.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as TypeFragment
    }

    @After
    fun tearDown() {
        // adFlag is a static field, so a value set by one test would otherwise carry into later
        // tests run in the same process.
        SerialConfig.adFlag = 0
    }

    /**
     * Runs every task waiting on the main looper, such as a dialog shown by posted work after a
     * click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Single-pointer event with down time and event time both set to now; x and y are in the
        // view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * Grants on the shadow application, so later permission checks by the fragment pass without a
     * request.
     */
    private fun grantStorage() = shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    /** Answers the last permission request as the system would. */
    private fun answerPermissions(result: Int) {
        // Precondition: a permission request must already have been made, since this reads the
        // last one recorded.
        val request = shadowOf(activity).lastRequestedPermission
        // Supplies one result, so it fits only requests for a single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    /**
     * The shadow records the resource id a drawable was loaded from, so images can be compared by
     * id.
     */
    private fun resIdOf(drawable: android.graphics.drawable.Drawable?) = shadowOf(drawable).createdFromResId

    @Test
    fun fontSizeFollowsTheBarAndIsFlooredAt12() {
        val b = fragment.binding
        b.fontSizeSeekBar.progress = 20
        assertEquals("20px", b.tvFontSize.text.toString())
        // textSize is in pixels; dividing by scaledDensity gives the value set in sp, e.g. 20 on
        // the bar gives 20 sp.
        assertEquals(20f, b.etBubbleText.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        // Setting 5 must snap back to the floor: bar, label and text size all read 12 afterwards.
        b.fontSizeSeekBar.progress = 5
        assertEquals(12, b.fontSizeSeekBar.progress)
        assertEquals("12px", b.tvFontSize.text.toString())
        assertEquals(12f, b.etBubbleText.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun pickingABubbleShowsItAndMovesTheHighlight() {
        val b = fragment.binding
        assertEquals(View.GONE, b.bubbleContainer.visibility)
        // Clicking bubble 1 and then 3 checks that the highlight moves, leaving only option 3 with
        // the selected background.
        b.layoutBubble1.performClick()
        b.layoutBubble3.performClick()
        assertEquals(View.VISIBLE, b.bubbleContainer.visibility)
        assertEquals(R.mipmap.type3, resIdOf(b.imgBubble.drawable))
        assertEquals(R.drawable.bg_bubble_option_selected, resIdOf(b.layoutBubble3.background))
        assertEquals(R.drawable.bg_bubble_option, resIdOf(b.layoutBubble1.background))
    }

    @Test
    fun fontOptionsToggleStyleAndLook() {
        val b = fragment.binding
        // Sequence: bold gives BOLD, italic then gives BOLD_ITALIC, underline sets the flag; bold
        // again leaves ITALIC and a second underline click clears the flag.
        b.tvBoldOption.performClick()
        assertEquals(Typeface.BOLD, b.etBubbleText.typeface.style)
        assertEquals(Color.WHITE, b.tvBoldOption.currentTextColor)
        b.tvItalicOption.performClick()
        assertEquals(Typeface.BOLD_ITALIC, b.etBubbleText.typeface.style)
        b.tvUnderlineOption.performClick()
        assertTrue(b.etBubbleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        b.tvBoldOption.performClick()
        b.tvUnderlineOption.performClick()
        assertEquals(Typeface.ITALIC, b.etBubbleText.typeface.style)
        assertEquals(0, b.etBubbleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG)
        assertEquals(Color.parseColor("#333333"), b.tvBoldOption.currentTextColor)
        assertEquals(R.drawable.bg_font_option_normal, resIdOf(b.tvBoldOption.background))
    }

    @Test
    fun colourChipsAndThePickerPanelSetTheTextColour() {
        val b = fragment.binding
        assertEquals(Color.BLACK, b.etBubbleText.currentTextColor)
        b.ivColorRed.performClick()
        assertEquals(Color.parseColor("#EF4444"), b.etBubbleText.currentTextColor)

        // Cancel leaves the colour as it was.
        b.ivMianban.performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        touch(dialog.findViewById(R.id.colorGradientView), MotionEvent.ACTION_DOWN, 5f, 5f)
        dialog.findViewById<TextView>(R.id.tvColorCancel).performClick()
        assertEquals(Color.parseColor("#EF4444"), b.etBubbleText.currentTextColor)

        b.ivMianban.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        val gradient = dialog.findViewById<ImageView>(R.id.colorGradientView)
        // A positive width shows the dialog content was laid out, so the touch at half width lands
        // inside the gradient.
        assertTrue(gradient.width > 0)
        touch(gradient, MotionEvent.ACTION_DOWN, gradient.width * 0.5f, 1f)
        val hex = dialog.findViewById<TextView>(R.id.tvColorHex).text.toString()
        // The hex label must hold six upper-case hex digits after '#', and that exact colour is
        // applied on confirm.
        assertTrue(hex, hex.matches(Regex("#[0-9A-F]{6}")))
        dialog.findViewById<TextView>(R.id.tvColorConfirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Color.parseColor(hex), b.etBubbleText.currentTextColor)
        // A colour filter on the panel icon marks a picked colour; choosing a chip afterwards
        // clears it.
        assertNotNull(b.ivMianban.colorFilter)
        b.ivColorBlue.performClick()
        assertNull(b.ivMianban.colorFilter)
    }

    @Test
    fun draggingMovesTheBubbleWithinTheCanvas() {
        val b = fragment.binding
        b.layoutBubble1.performClick()
        idle()
        // The down event fixes the drag origin; moves are then measured from it, so a move to -7
        // shifts the container 7 left.
        touch(b.imgBubble, MotionEvent.ACTION_DOWN, 0f, 0f)
        val startX = b.bubbleContainer.x
        touch(b.imgBubble, MotionEvent.ACTION_MOVE, -7f, 0f)
        assertEquals(startX - 7f, b.bubbleContainer.x, 0.01f)
        // Huge moves in either direction must clamp the container to between 0 and the canvas size
        // minus its own size.
        touch(b.imgBubble, MotionEvent.ACTION_MOVE, 100_000f, 100_000f)
        assertEquals((b.previewCanvas.width - b.bubbleContainer.width).toFloat(), b.bubbleContainer.x, 0.01f)
        assertEquals((b.previewCanvas.height - b.bubbleContainer.height).toFloat(), b.bubbleContainer.y, 0.01f)
        touch(b.imgBubble, MotionEvent.ACTION_MOVE, -100_000f, -100_000f)
        assertEquals(0f, b.bubbleContainer.x, 0.01f)
        assertEquals(0f, b.bubbleContainer.y, 0.01f)
    }

    @Test
    fun uploadAsksForPermissionThenPicksTheBackground() {
        fragment.binding.btnUpload.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogConfirm).performClick()
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        grantStorage()
        answerPermissions(PackageManager.PERMISSION_GRANTED)

        // Pops the next started-for-result intent, which must be the content picker for images.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val picture = File(activity.cacheDir, "bg.png")
        // Writes a real 8x8 PNG so the picked Uri can be decoded into the preview.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with the file Uri to whichever component started that intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        assertNotNull(fragment.binding.imgPreview.drawable)
    }

    @Test
    fun refusedPermissionOrCancelDropsTheAction() {
        fragment.binding.btnUpload.performClick()
        idle()
        // Cancelling the explanation dialog must make no permission request at all.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogCancel).performClick()
        assertNull(shadowOf(activity).lastRequestedPermission)

        fragment.binding.btnUpload.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDialogConfirm).performClick()
        answerPermissions(PackageManager.PERMISSION_DENIED)
        assertEquals("未授予存储权限，无法继续当前操作", ShadowToast.getTextOfLatestToast())
        // The sequence pops started intents until none is left, so none() checks every one of
        // them.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        assertTrue(started.none { it.intent.action == Intent.ACTION_GET_CONTENT })
    }

    @Test
    fun saveStoresThePngThroughMediaStore() {
        grantStorage()
        val resolver = shadowOf(activity.contentResolver)
        val png = ByteArrayOutputStream()
        // The stream is registered for row id 1 under the images collection, the Uri the save is
        // expected to write to; the toast shows that id.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png)
        SerialConfig.adFlag = 1
        fragment.binding.btnSave.performClick()
        assertEquals("保存成功：1", ShadowToast.getTextOfLatestToast())
        // 0x89 followed by "PNG" starts the PNG signature, proving the stored bytes are
        // PNG-encoded.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.toByteArray().copyOf(4))
        assertEquals(View.VISIBLE, fragment.binding.btnUpload.visibility)
    }

    /** A media store that stores nothing, so the save falls back to a file. */
    open class NoMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A media store from before Android 10, which has no relative_path or is_pending column. */
    class OldMediaStore : NoMediaStore() {
        /**
         * Fails the way an insert naming a column the provider lacks would fail.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? =
            throw IllegalArgumentException("Unknown column relative_path")
    }

    @Test
    fun saveFallsBackToAFileWhenMediaStoreGivesNoUri() {
        grantStorage()
        // Replaces the provider behind the MediaStore authority for this test, so the insert
        // yields no Uri.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, NoMediaStore())
        saveAndCheckTheFile()
    }

    @Test
    fun saveBelowAndroid10WritesAFile() {
        // Grants the older external storage permissions instead of READ_MEDIA_IMAGES.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, OldMediaStore())
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field, so it is set by reflection to API 28 and restored in finally,
        // even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            saveAndCheckTheFile()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    private fun saveAndCheckTheFile() {
        fragment.binding.btnSave.performClick()
        val toast = ShadowToast.getTextOfLatestToast()
        // The toast carries the saved file name after the success prefix, and it must start with
        // bubble_.
        assertTrue(toast, toast.startsWith("保存成功：bubble_"))
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MiaowuBubble")
        val saved = File(dir, toast.removePrefix("保存成功："))
        // The file must exist in the public Pictures folder's MiaowuBubble directory and start
        // with the PNG signature byte 0x89.
        assertEquals(0x89, saved.readBytes()[0].toInt() and 0xFF)
    }
}
