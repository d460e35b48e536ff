/*
 * Builds a speech-bubble editor. The user picks a background image, chooses one of six bubble
 * images, and types text styled by size, bold, italic, underline and colour. The bubble can be
 * dragged inside the preview canvas, and the rendered canvas is saved as a PNG to the gallery.
 * Storage access is gated through ensureStoragePermission: it either runs the action at once or
 * stores it in pendingPermissionAction, shows an explanation dialog, and launches the request. The
 * launcher callback then runs the stored action and clears it. Saving goes through MediaStore on
 * Android 10 and above, and through a direct file write otherwise.
 */
package com.albevex.miaowu.type

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.albevex.miaowu.R
import com.albevex.miaowu.ad.AdUtil
import com.albevex.miaowu.base.EngineFragment
import com.albevex.miaowu.databinding.FragmentTypeBinding
import com.albevex.miaowu.splash.SerialConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * initView wires every control; initData is left empty.
 */
class TypeFragment : EngineFragment<FragmentTypeBinding>(R.layout.fragment_type) {

    /**
     * The bubble option whose background currently shows the selected drawable. It is null until
     * the first pick, so the first selectBubble has no previous option to reset.
     */
    private var selectedBubbleView: View? = null
    /**
     * Holds the action to run once permissions are granted. Only one is kept, so a second
     * ensureStoragePermission call before the result overwrites the first.
     */
    private var pendingPermissionAction: (() -> Unit)? = null
    /**
     * The colour chip that currently shows the selected background; set to the black chip during
     * setupColorOptions.
     */
    private var selectedColorView: ImageView? = null

    /**
     * Style toggles flipped by the font option clicks and combined in updateTextStyle.
     */
    private var isBold = false
    private var isItalic = false
    private var isUnderline = false
    /**
     * Drag anchors captured on ACTION_DOWN: raw screen coordinates of the finger and the
     * container's position. Raw coordinates are used because the touched image moves with the
     * container, which would shift view-local coordinates during the drag.
     */
    private var bubbleTouchStartX = 0f
    private var bubbleTouchStartY = 0f
    private var bubbleViewStartX = 0f
    private var bubbleViewStartY = 0f

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. A null uri, returned when the user backs out of the picker, leaves the preview
     * unchanged.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            binding.imgPreview.setImageURI(it)
        }
    }
    /**
     * Treats the request as granted only if every requested permission was granted. An empty
     * result map also passes, because all() on an empty collection is true.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val granted = result.values.all { it }
        if (granted) {
            pendingPermissionAction?.invoke()
        } else {
            Toast.makeText(requireContext(), "未授予存储权限，无法继续当前操作", Toast.LENGTH_SHORT).show()
        }
        // Cleared after either outcome, so a later grant from another path cannot re-run a stale
        // action.
        pendingPermissionAction = null
    }

    /**
     * On API 33+ only READ_MEDIA_IMAGES is requested. On API 29–32 only read access is requested.
     * Below 29, write access is also requested, because saving then writes directly into the
     * public Pictures directory.
     */
    private fun getStoragePermissions(): Array<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    override fun initView() {
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Enforces a minimum of 12. For example, dragging to 5 sets progress to 12 and
                // returns. The assignment fires this callback again with 12, and that second call
                // updates the label and text size.
                val actualProgress = max(12, progress)
                if (actualProgress != progress) {
                    seekBar?.progress = actualProgress
                    return
                }
                // The label says px while the size is applied in sp units.
                binding.tvFontSize.text = "${actualProgress}px"
                binding.etBubbleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, actualProgress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        // Initial text size, applied regardless of the seek bar's starting position until the user
        // moves it.
        binding.etBubbleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.btnSave.setOnClickListener {
            // When adFlag is 1, saving runs only from the reward ad's onSuccess callback;
            // onFailure does nothing. Any other value saves directly.
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        onSaveClicked()
                    }

                    override fun onFailure() {
                    }
                })
            } else {
                onSaveClicked()
            }
        }
        binding.btnUpload.setOnClickListener {
            ensureStoragePermission {
                openImagePicker()
            }
        }
        // updateTextStyle runs last so the initial flag values are applied to the text field.
        setupBubbleSelector()
        enableBubbleDrag()
        setupFontOptions()
        setupColorOptions()
        updateTextStyle()
    }

    /**
     * True only when every permission for the current API level is granted.
     */
    private fun hasStoragePermission(): Boolean {
        return getStoragePermissions().all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Runs onGranted synchronously if permissions are already held. Otherwise it parks the action
     * and asks the user before launching the system request.
     */
    private fun ensureStoragePermission(onGranted: () -> Unit) {
        if (hasStoragePermission()) {
            onGranted()
            return
        }
        pendingPermissionAction = onGranted
        showPermissionDialog {
            permissionLauncher.launch(getStoragePermissions())
        }
    }

    /**
     * 显示存储权限说明弹窗，确认后执行 onConfirm
     */
    private fun showPermissionDialog(onConfirm: () -> Unit) {
        val context = requireContext()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_permission_bubble, null)

        val dialog = AlertDialog.Builder(context).create()
        dialog.setView(dialogView)
        // Touches outside the dialog do not dismiss it, so the parked action is dropped only
        // through the cancel button or resolved by the launcher result.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<TextView>(R.id.tvDialogCancel).setOnClickListener {
            dialog.dismiss()
            // Cancelling discards the parked action because no request will follow.
            pendingPermissionAction = null
        }

        dialogView.findViewById<TextView>(R.id.tvDialogConfirm).setOnClickListener {
            dialog.dismiss()
            // Confirm leaves pendingPermissionAction set so the launcher callback can invoke it.
            onConfirm()
        }

        dialog.show()
    }

    fun openImagePicker() {
        pickImageLauncher.launch("image/*")
    }

    private fun setupBubbleSelector() {
        // Pairs each option layout with the bubble image it shows in the preview.
        val bubbleViews = listOf(
            binding.layoutBubble1 to R.mipmap.type1,
            binding.layoutBubble2 to R.mipmap.type2,
            binding.layoutBubble3 to R.mipmap.type3,
            binding.layoutBubble4 to R.mipmap.type4,
            binding.layoutBubble5 to R.mipmap.type5,
            binding.layoutBubble6 to R.mipmap.type6
        )

        bubbleViews.forEach { (view, resId) ->
            view.setOnClickListener {
                selectBubble(view, resId)
            }
        }
    }

    /**
     * Swaps selected backgrounds between the previous and new option, shows the bubble and text
     * field, recentres the bubble and focuses the text for typing.
     */
    private fun selectBubble(view: View, resId: Int) {
        selectedBubbleView?.setBackgroundResource(R.drawable.bg_bubble_option)
        view.setBackgroundResource(R.drawable.bg_bubble_option_selected)
        selectedBubbleView = view
        binding.imgBubble.setImageResource(resId)
        binding.bubbleContainer.visibility = View.VISIBLE
        binding.etBubbleText.visibility = View.VISIBLE
        resetBubblePosition()
        binding.etBubbleText.requestFocus()
    }

    private fun resetBubblePosition() {
        // Posted because the container has just been made visible and may not be measured yet, so
        // its width and height can still be 0. Each axis is guarded separately. Example: canvas
        // width 1000 and bubble width 400 give x = 300.
        binding.previewCanvas.post {
            val canvasWidth = binding.previewCanvas.width
            val canvasHeight = binding.previewCanvas.height
            val bubbleWidth = binding.bubbleContainer.width
            val bubbleHeight = binding.bubbleContainer.height

            if (canvasWidth > 0 && bubbleWidth > 0) {
                binding.bubbleContainer.x = (canvasWidth - bubbleWidth) / 2f
            }
            if (canvasHeight > 0 && bubbleHeight > 0) {
                binding.bubbleContainer.y = (canvasHeight - bubbleHeight) / 2f
            }
        }
    }

    private fun enableBubbleDrag() {
        // Dragging is driven by touches on the bubble image but moves the whole container.
        binding.imgBubble.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true here is what lets the listener receive the MOVE events that
                // follow.
                MotionEvent.ACTION_DOWN -> {
                    bubbleTouchStartX = event.rawX
                    bubbleTouchStartY = event.rawY
                    bubbleViewStartX = binding.bubbleContainer.x
                    bubbleViewStartY = binding.bubbleContainer.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val canvasWidth = binding.previewCanvas.width
                    val canvasHeight = binding.previewCanvas.height
                    // An unmeasured canvas consumes the move without repositioning.
                    if (canvasWidth == 0 || canvasHeight == 0) return@setOnTouchListener true

                    // The offset is measured from the ACTION_DOWN anchors rather than the last
                    // event, so rounding does not accumulate.
                    val dx = event.rawX - bubbleTouchStartX
                    val dy = event.rawY - bubbleTouchStartY
                    val bubbleWidth = binding.bubbleContainer.width
                    val bubbleHeight = binding.bubbleContainer.height

                    // If the bubble is larger than the canvas, the range collapses to 0 and the
                    // bubble is pinned to the top-left edge.
                    val maxX = (canvasWidth - bubbleWidth).coerceAtLeast(0)
                    val maxY = (canvasHeight - bubbleHeight).coerceAtLeast(0)

                    // Example: canvas 800 wide, bubble 300, start x 400, dx +200. That gives 600,
                    // which is clamped to maxX 500.
                    val newX = (bubbleViewStartX + dx).coerceIn(0f, maxX.toFloat())
                    val newY = (bubbleViewStartY + dy).coerceIn(0f, maxY.toFloat())

                    binding.bubbleContainer.x = newX
                    binding.bubbleContainer.y = newY
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> true
                else -> false
            }
        }
    }

    /**
     * Each click flips its flag, repaints that option and reapplies the combined style.
     */
    private fun setupFontOptions() {
        binding.tvBoldOption.setOnClickListener {
            isBold = !isBold
            setFontOptionState(binding.tvBoldOption, isBold)
            updateTextStyle()
        }
        binding.tvItalicOption.setOnClickListener {
            isItalic = !isItalic
            setFontOptionState(binding.tvItalicOption, isItalic)
            updateTextStyle()
        }
        binding.tvUnderlineOption.setOnClickListener {
            isUnderline = !isUnderline
            setFontOptionState(binding.tvUnderlineOption, isUnderline)
            updateTextStyle()
        }

        // Paints all three options from the current flags; all three are false initially.
        setFontOptionState(binding.tvBoldOption, isBold)
        setFontOptionState(binding.tvItalicOption, isItalic)
        setFontOptionState(binding.tvUnderlineOption, isUnderline)
    }

    private fun updateTextStyle() {
        // Bold and italic combine into one Typeface style. Underline is not a typeface style and
        // is handled through paint flags below.
        val style = when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isBold -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        binding.etBubbleText.setTypeface(null, style)
        // OR sets the underline bit and AND with the inverted bit clears it, leaving the other
        // paint flags as they were.
        binding.etBubbleText.paintFlags = if (isUnderline) {
            binding.etBubbleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            binding.etBubbleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    private fun setupColorOptions() {
        // The first three colours come from resources and the rest are parsed from hex strings.
        // The first entry becomes the default selection below.
        val colorViews = listOf(
            binding.ivColorBlack to ContextCompat.getColor(requireContext(), R.color.black),
            binding.ivColorRed to ContextCompat.getColor(requireContext(), R.color.color_EF4444),
            binding.ivColorBlue to ContextCompat.getColor(requireContext(), R.color.color_4385f5),
            binding.ivColorGreen to Color.parseColor("#47D86E"),
            binding.ivColorOrange to Color.parseColor("#FFB23D"),
            binding.ivColorPink to Color.parseColor("#F25292")
        )

        colorViews.forEach { (view, color) ->
            view.setOnClickListener {
                selectTextColor(view, color)
            }
        }

        // This chip opens the custom picker instead of applying a fixed colour.
        binding.ivMianban.setOnClickListener {
            showColorPickerPanel()
        }

        // 默认选中黑色
        selectTextColor(colorViews.first().first, colorViews.first().second)
    }

    /**
     * Restores the previous chip's background. The tint is cleared only on preset chips, because
     * the custom chip's tint is handled below.
     */
    private fun selectTextColor(view: ImageView, color: Int) {
        selectedColorView?.setBackgroundResource(R.drawable.bg_color_chip_normal)
        if (selectedColorView != binding.ivMianban) {
            selectedColorView?.colorFilter = null
        }
        view.setBackgroundResource(R.drawable.bg_color_chip_selected)
        selectedColorView = view

        // The custom chip keeps a tint of its picked colour only while it is selected. Selecting
        // any preset clears that tint.
        if (view == binding.ivMianban) {
            view.setColorFilter(color)
        } else {
            binding.ivMianban.colorFilter = null
        }

        binding.etBubbleText.setTextColor(color)
    }

    private fun setFontOptionState(view: TextView, selected: Boolean) {
        view.setBackgroundResource(
            if (selected) R.drawable.bg_font_option_selected else R.drawable.bg_font_option_normal
        )
        view.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (selected) android.R.color.white else R.color.color_33
            )
        )
    }

    /**
     * Opens a dialog showing a generated hue and brightness palette. Touching it samples a pixel
     * into the local pickedColor, and confirming applies it through the custom chip.
     */
    private fun showColorPickerPanel() {
        val context = requireContext()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null)

        val colorView = dialogView.findViewById<ImageView>(R.id.colorGradientView)
        val pipetteIndicator = dialogView.findViewById<ImageView>(R.id.ivPipetteIndicator)
        val selectedColorPreview = dialogView.findViewById<View>(R.id.selectedColorPreview)
        val tvColorHex = dialogView.findViewById<TextView>(R.id.tvColorHex)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvColorCancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvColorConfirm)

        val dialog = AlertDialog.Builder(context).create()
        dialog.setView(dialogView)
        // Dismissing without confirm leaves the text colour unchanged, since pickedColor is local
        // to this dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The palette bitmap is regenerated each time the dialog opens.
        val bitmap = generatePaletteBitmap(600, 400)
        colorView.setImageBitmap(bitmap)

        // Starts from the current text colour, so confirming without touching reapplies that
        // colour through the custom chip.
        var pickedColor = binding.etBubbleText.currentTextColor
        updateColorPreview(selectedColorPreview, tvColorHex, pickedColor)

        colorView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                if (colorView.width == 0 || colorView.height == 0) return@setOnTouchListener true
                // Maps the touch proportionally from the view's size onto the bitmap. Clamping
                // keeps drags outside the view on the edge pixels. Example: view 300 wide, touch x
                // 150 gives 0.5, and (599 × 0.5).toInt() = 299.
                val percentX = (event.x / colorView.width).coerceIn(0f, 1f)
                val percentY = (event.y / colorView.height).coerceIn(0f, 1f)
                val bitmapX = ((bitmap.width - 1) * percentX).toInt()
                val bitmapY = ((bitmap.height - 1) * percentY).toInt()
                pickedColor = bitmap.getPixel(bitmapX, bitmapY)
                updateColorPreview(selectedColorPreview, tvColorHex, pickedColor)

                pipetteIndicator.visibility = View.VISIBLE
                // Centres the indicator on the finger by offsetting half its size.
                pipetteIndicator.translationX = event.x - pipetteIndicator.width / 2f
                pipetteIndicator.translationY = event.y - pipetteIndicator.height / 2f
            }
            true
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        tvConfirm.setOnClickListener {
            dialog.dismiss()
            selectTextColor(binding.ivMianban, pickedColor)
            binding.ivMianban.setColorFilter(pickedColor)
        }

        dialog.show()
    }

    private fun updateColorPreview(preview: View, tvHex: TextView, color: Int) {
        preview.setBackgroundColor(color)
        // Masking with 0xFFFFFF drops alpha before formatting, so opaque red 0xFFFF0000 prints as
        // "#FF0000".
        tvHex.text = String.format("#%06X", color and 0xFFFFFF)
    }

    /**
     * Columns sweep through seven stops (red back to red, six segments) and rows fade brightness
     * from 1 at the top to 0 at the bottom. Example for width 600: x = 300 gives 300/599 × 6 ≈
     * 3.005, so index 3 (cyan) with ratio ≈ 0.005. At x = 599, position 6.0 is coerced to index 5
     * with ratio 1.0, which keeps index + 1 in range and yields red.
     */
    private fun generatePaletteBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val colors = intArrayOf(
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            Color.CYAN,
            Color.BLUE,
            Color.MAGENTA,
            Color.RED
        )

        for (x in 0 until width) {
            val colorPosition = x.toFloat() / (width - 1) * (colors.size - 1)
            val index = colorPosition.toInt().coerceIn(0, colors.size - 2)
            val ratio = colorPosition - index
            val baseColor = blendColors(colors[index], colors[index + 1], ratio)
            for (y in 0 until height) {
                // Row 0 gets brightness 1 and row height − 1 gets 0, which is black.
                val brightness = 1f - y.toFloat() / (height - 1)
                val adjusted = adjustBrightness(baseColor, brightness)
                bitmap.setPixel(x, y, adjusted)
            }
        }
        return bitmap
    }

    /**
     * Linear interpolation per channel, truncated by toInt. Example: red to yellow at ratio 0.5
     * gives green 127.5, which becomes 127.
     */
    private fun blendColors(startColor: Int, endColor: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        val a = (Color.alpha(startColor) * inverse + Color.alpha(endColor) * ratio).toInt()
        val r = (Color.red(startColor) * inverse + Color.red(endColor) * ratio).toInt()
        val g = (Color.green(startColor) * inverse + Color.green(endColor) * ratio).toInt()
        val b = (Color.blue(startColor) * inverse + Color.blue(endColor) * ratio).toInt()
        return Color.argb(a, r, g, b)
    }

    /**
     * Replaces only the HSV value component, keeping hue and saturation.
     */
    private fun adjustBrightness(color: Int, brightness: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] = brightness.coerceIn(0f, 1f)
        return Color.HSVToColor(hsv)
    }

    /**
     * Saving always passes through the storage permission check first.
     */
    fun onSaveClicked() {
        ensureStoragePermission {
            savePreviewImage()
        }
    }

    private fun savePreviewImage() {
        val context = requireContext()
        val width = binding.previewCanvas.width
        val height = binding.previewCanvas.height
        // Before layout the canvas has zero size and no bitmap can be created.
        if (width == 0 || height == 0) {
            Toast.makeText(context, "视图尚未准备好，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }

        // 保存图片时隐藏上传按钮，避免出现在导出图中
        val uploadVisibility = binding.btnUpload.visibility
        val uploadAlpha = binding.btnUpload.alpha
        // Both visibility and alpha are changed, and the originals were captured above so the
        // restore returns whatever state the button had.
        binding.btnUpload.visibility = View.INVISIBLE
        binding.btnUpload.alpha = 0f

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the whole preview hierarchy, including the moved bubble and styled text, into an
        // off-screen bitmap of the canvas's size.
        binding.previewCanvas.draw(canvas)

        // 绘制完成后恢复上传按钮显示
        binding.btnUpload.visibility = uploadVisibility
        binding.btnUpload.alpha = uploadAlpha
        try {
            // Exceptions from writing become a toast with their message. For a MediaStore result,
            // lastPathSegment is the row id (for example "123"); for a file Uri it is the file
            // name.
            val savedUri = saveBitmapToGallery(bitmap, context)
            if (savedUri != null) {
                Toast.makeText(context, "保存成功：${savedUri.lastPathSegment}", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveBitmapToGallery(bitmap: Bitmap, context: Context): Uri? {
        // Names have one-second resolution. Two saves in the same second share a name, and on the
        // file path the second write overwrites the first.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val filename = "bubble_$timeStamp.png"
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // Same Pictures/MiaowuBubble folder that the file-based path writes to.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/MiaowuBubble")
            // Marks the entry pending so it is hidden from other apps until it is flipped to 0
            // after writing.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Below Android 10 MediaStore has no RELATIVE_PATH or IS_PENDING column, so the save goes
        // through the file-based path below, as it does when insert returns null.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            null
        }
        if (imageUri != null) {
            // use closes the stream before the pending flag is cleared, so the data is written
            // before the image becomes visible.
            resolver.openOutputStream(imageUri).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            // Cleared so the update changes only the IS_PENDING column.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(imageUri, contentValues, null, null)
            return imageUri
        }

        // Reached below Android 10, or when insert returned null.
        return saveBitmapLegacy(bitmap, context, filename)
    }

    @Suppress("DEPRECATION")
    private fun saveBitmapLegacy(bitmap: Bitmap, context: Context, filename: String): Uri {
        // Writes directly into the public Pictures directory, creating the subfolder on first use.
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        val targetDir = File(picturesDir, "MiaowuBubble")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        val file = File(targetDir, filename)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // Asks the media scanner to index the new file so galleries can list it. There is no
        // completion callback.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf("image/png"),
            null
        )
        // Returns a file-scheme Uri, unlike the content-scheme Uri from the MediaStore path.
        return Uri.fromFile(file)
    }

    override fun initData() {
    }
}
