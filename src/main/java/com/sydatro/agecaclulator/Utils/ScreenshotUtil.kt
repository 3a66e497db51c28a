/*
 * Captures parts of the current activity's window as bitmaps, saves them as JPEG files in the
 * external Pictures directory and offers them through a share chooser. Each public entry point
 * first calls checkStoragePermission; when that fails it shows a dialog and returns, so the user
 * has to start the capture again after granting. Captures come from takeScreenshot (a window band)
 * or takeFullScreenshot (a top strip plus every list item), then get a white band with the app
 * icon and title, are written by saveScreenshot and are shared by shareImage. shareImage rebuilds
 * the file path from the name alone, so it only works after a successful save under that name. The
 * views are looked up by fixed ids and their sizes are read directly, so the calls need an already
 * laid-out screen that contains those ids.
 */
package com.sydatro.agecaclulator.Utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScreenshotUtil {

    /**
     * Passed to requestPermissions; the grant result is delivered to the activity's
     * onRequestPermissionsResult, and nothing in this object reacts to it.
     */
    private const val REQUEST_CODE_STORAGE_PERMISSION = 123

    /**
     * Saves the scroll view's full content under a "LongScreenshot_" name, then separately
     * captures, brands, saves and shares the visible window below the header.
     */
    fun CalculationScreenShot(activity: Activity, topOffset: Int) {
        if (!checkStoragePermission(activity)) {
            return
        }

        // Width and height are the decor view's current size, so they are zero if this runs before
        // the first layout.
        val rootView = activity.window.decorView.rootView
        val displayWidth = rootView.width
        val displayHeight = rootView.height
        val scrollView = rootView.findViewById<ScrollView>(R.id.btnholder)
        val headerHeight = rootView.findViewById<View>(R.id.rlHeader).height
        val bottomMenuHeight = rootView.findViewById<View>(R.id.cardViewBottmMenu).height
        val scrollViewHeight = scrollView.getChildAt(0).height
        val usableScreenHeight = displayHeight - topOffset - headerHeight - bottomMenuHeight
        val numOfScreenshots = (scrollViewHeight.toFloat() / usableScreenHeight).toInt() + 1
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val screenshotName = "LongScreenshot_$timeStamp"
        val longScreenshot = mutableListOf<Bitmap>()
        val originalScrollY = scrollView.scrollY

        for (i in 0 until numOfScreenshots) {
            val scrollToY = i * usableScreenHeight
            scrollView.scrollTo(0, scrollToY)
            longScreenshot.add(takeScreenshot(rootView, displayWidth, usableScreenHeight, topOffset + headerHeight))
        }
        scrollView.scrollTo(0, originalScrollY)

        val fileName = "$screenshotName.jpg"
        // The saved file is the drawing of the scroll view's whole content. The shared image below
        // is a separate capture of the window.
        val screenshotBitmap = getBitmapFromView(scrollView.getChildAt(0))
        // The boolean result is ignored, so a failed save here does not stop the share step.
        saveScreenshot(screenshotBitmap, fileName)
        // Passing topOffset + headerHeight as the crop start removes the status area and header.
        // For example, 2340 tall with a 100 px offset and a 200 px header gives a 2040 px capture.
        shareScreenshot(activity, displayWidth, displayHeight, topOffset + headerHeight)
    }

    /**
     * Renders a view and all its children into a new bitmap the size of the view's current layout;
     * a view with zero width or height makes createBitmap throw.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // With no background, the bitmap is filled white first so areas the view leaves
        // transparent do not stay transparent.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * Saves a fixed-height band of the window, then shares a separately captured, branded copy of
     * the same band.
     */
    fun ScreenshotOfDifferenceFragment(activity: Activity, topOffset: Int) {
        if (!checkStoragePermission(activity)) {
            return
        }
        val rootView = activity.window.decorView.rootView
        val displayWidth = rootView.width
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "Screenshot_$timeStamp.jpg"
        // The band covers rows topOffset to 1400 of the window, so topOffset 200 gives a 1200 px
        // tall image; topOffset of 1400 or more makes createBitmap throw.
        val screenshot = takeScreenshot(rootView, displayWidth, 1400, topOffset)
        saveScreenshot(screenshot, fileName)
        shareScreenshot(activity, displayWidth, 1400, topOffset)
    }

    /**
     * Returns true only when the permission is already granted; otherwise it opens one of the two
     * dialogs and returns false right away, without waiting for the user.
     */
    private fun checkStoragePermission(activity: Activity): Boolean {
        // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the dialog leads to app settings;
            // otherwise the custom popup asks first and then triggers the system request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showCustomStoragePermissionPopup(activity)
            } else {
                showCustomPermissionPopup(activity, permission)
            }
            return false
        }
        return true
    }

    private fun showCustomPermissionPopup(activity: Activity, permission: String) {
        val view = activity.layoutInflater.inflate(R.layout.custom_permission_popup, null)
        val builder = AlertDialog.Builder(activity).setView(view).setCancelable(false)
        val alertDialog = builder.create()

        val btnGrantPermission = view.findViewById<TextView>(R.id.btnGrantPermission)
        alertDialog.setCanceledOnTouchOutside(true)
        // The permission is checked again on tap because it may have been granted while the popup
        // was open.
        btnGrantPermission.setOnClickListener {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(activity, permission)
            }
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Uses the same rationale test as checkStoragePermission, so it either opens the settings
     * dialog or shows the system permission prompt.
     */
    private fun requestPermission(activity: Activity, permission: String) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            showCustomStoragePermissionPopup(activity)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_STORAGE_PERMISSION)
        }
    }

    fun showCustomStoragePermissionPopup(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.strStoragePermission))
        builder.setMessage(activity.getString(R.string.strInOrderForTheAppToShareImagePleaseAllowPermissionToSaveMediaOnYourDevice))
        // Opens this package's app details screen, where the user can grant the permission by
        // hand.
        builder.setPositiveButton(activity.getString(R.string.strSettings)) { dialog, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            dialog.dismiss()
        }
        builder.setNegativeButton(activity.getString(R.string.strCancle)) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Checks permission again because it is also reached from CalculationScreenShot after a save.
     * displayHeight and topOffset mark the band of rows to capture.
     */
    private fun shareScreenshot(activity: Activity, displayWidth: Int, displayHeight: Int, topOffset: Int) {
        if (!checkStoragePermission(activity)) {
            return
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "Screenshot_$timeStamp.jpg"
        val rootView = activity.window.decorView.rootView
        // This capture is taken fresh from the window, independent of any bitmap the caller
        // already made.
        val screenshot = takeScreenshot(rootView, displayWidth, displayHeight, topOffset)
        val appInfo = activity.applicationInfo
        val appIcon = activity.packageManager.getApplicationIcon(appInfo)
        val appName = activity.packageManager.getApplicationLabel(appInfo).toString()
        val screenshotWithOverlay = addOverlayToScreenshot(activity, screenshot, appIcon, appName)
        // The chooser opens only when the JPEG was written; otherwise a toast is shown.
        if (saveScreenshot(screenshotWithOverlay, fileName)) {
            shareImage(activity, screenshotWithOverlay, fileName)
        } else {
            Toast.makeText(activity, "Cant share the screenshot", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shifting the canvas up by topOffset makes the window's row topOffset land on bitmap row 0,
     * so the result holds rows topOffset to displayHeight. For example, 2340 and 300 give a 2040
     * px tall bitmap.
     */
    private fun takeScreenshot(rootView: View, displayWidth: Int, displayHeight: Int, topOffset: Int): Bitmap {
        val screenshot = Bitmap.createBitmap(displayWidth, displayHeight - topOffset, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        canvas.translate(0f, -topOffset.toFloat())
        rootView.draw(canvas)
        return screenshot
    }

    private fun addOverlayToScreenshot(activity: Activity, screenshot: Bitmap, appIcon: Drawable, appName: String): Bitmap {
        // Adds a 270 px white band on top for the icon and title and keeps the screenshot's width
        // and pixel format.
        val result = Bitmap.createBitmap(screenshot.width, screenshot.height + 270, screenshot.config)
        val canvas = Canvas(result)
        canvas.drawColor(ContextCompat.getColor(activity, R.color.white))

        // For example, a 1080x1970 canvas gives an icon of 154 px with its left edge at 1080 - 154
        // - 900 = 26. On a narrower canvas the left edge stays at 0.
        val iconSize = Math.min(canvas.width, canvas.height) / 7
        val iconLeft = Math.max(0, canvas.width - iconSize - 900)
        val iconTop = 50
        appIcon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
        appIcon.draw(canvas)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(activity, R.color.black)
            textSize = 80f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        // The title starts at a fixed fraction of the width, for example 1080 / 4.5 = 240 px.
        val textX = canvas.width / 4.5f
        // The baseline works out to iconSize, for example 50 + 154 - 50 = 154, level with the
        // icon's lower part.
        val textY = iconTop.toFloat() + iconSize - 50f
        canvas.drawText(activity.getString(R.string.strAgeCalculator), textX, textY, paint)
        // The result is 270 px taller than the screenshot, so the whole capture fits below the
        // icon and title band.
        canvas.drawBitmap(screenshot, 0f, 270f, null)

        return result
    }

    /**
     * Returns false only when an IOException occurs, including when the file cannot be opened; a
     * missing directory is created first.
     */
    private fun saveScreenshot(screenshot: Bitmap, fileName: String): Boolean {
        // The same path expression appears in shareImage, and the two must match for the share to
        // find the file.
        val path = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(dir, fileName)
        try {
            // Opening the stream truncates any file with the same name, so two saves within the
            // same second under one prefix leave only the later image.
            val fOut: FileOutputStream = FileOutputStream(file)
            // Written as JPEG at quality 100, so any alpha in the bitmap is not kept.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Builds the file reference from fileName alone, so the file must already exist under the
     * Pictures path built the same way as in saveScreenshot.
     */
    private fun shareImage(activity: Activity, image: Bitmap, fileName: String) {
        try {
            val path = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES
            val file = File(path, fileName)
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later, the authority must match a FileProvider declared for this
                // package. A mismatch throws and is reported below. Plain file URIs are used only
                // before N.
                FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
            } else {
                Uri.fromFile(file)
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app chosen in the chooser read the content URI for this share.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Any exception while building the URI or starting the chooser ends in the toast
            // below.
            activity.startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
        } catch (e: Exception) {
            // Sharing failures are reported to the user
            Toast.makeText(activity, "Cant share the screenshot", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the header, captures the top strip plus the whole future-events list, adds a 200 px
     * branded band, saves and shares, then restores the header.
     */
    fun EventFutureScreenShot(activity: Activity, topOffset: Int) {
        if (!checkStoragePermission(activity)) {
            return
        }
        val rootView = activity.window.decorView.rootView
        val displayWidth = rootView.width
        val displayHeight = rootView.height
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "Screenshot_$timeStamp.jpg"
        val headerView = rootView.findViewById<View>(R.id.rlHeader)
        val originalVisibility = headerView.visibility
        // The header is set to GONE only for the capture and is restored after saving and sharing,
        // whether the save succeeded or not.
        headerView.visibility = View.GONE
        val screenshot = takeFullScreenshot(rootView, displayWidth, displayHeight, topOffset)
        val appInfo = activity.applicationInfo
        val appIcon = activity.packageManager.getApplicationIcon(appInfo)
        val appName = activity.packageManager.getApplicationLabel(appInfo).toString()
        val screenshotWithOverlay = addOverlayToEventFutureScreenshot(activity, screenshot, appIcon, appName)
        if (saveScreenshot(screenshotWithOverlay, fileName)) {
            shareImage(activity, screenshotWithOverlay, fileName)
        } else {
            Toast.makeText(activity, "Cant share the screenshot", Toast.LENGTH_SHORT).show()
        }
        headerView.visibility = originalVisibility
    }

    /**
     * Same layout as addOverlayToScreenshot but with a 200 px band, and the capture is drawn at y
     * = 200.
     */
    private fun addOverlayToEventFutureScreenshot(activity: Activity, screenshot: Bitmap, appIcon: Drawable, appName: String): Bitmap {
        val result = Bitmap.createBitmap(screenshot.width, screenshot.height + 200, screenshot.config)
        val canvas = Canvas(result)
        canvas.drawColor(ContextCompat.getColor(activity, R.color.white))

        val iconSize = Math.min(canvas.width, canvas.height) / 7
        val iconLeft = Math.max(0, canvas.width - iconSize - 900)
        val iconTop = 50
        appIcon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
        appIcon.draw(canvas)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(activity, R.color.black)
            textSize = 80f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }

        val textX = canvas.width / 4.5f
        val textY = iconTop.toFloat() + iconSize - 50f
        canvas.drawText(activity.getString(R.string.strAgeCalculator), textX, textY, paint)
        canvas.drawBitmap(screenshot, 0f, 200f, null)

        return result
    }

    /**
     * Needs a RecyclerView with id RecyclerviewFuture under rootView and a topOffset above zero,
     * since it becomes the height of the top strip bitmap.
     */
    fun takeFullScreenshot(rootView: View, displayWidth: Int, displayHeight: Int, topOffset: Int): Bitmap {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.RecyclerviewFuture)
        // Kept so it can be put back after the items are rendered.
        val originalLayoutManager = recyclerView.layoutManager
        // Swaps in a layout manager that cannot scroll vertically for the capture. The list gets
        // its own one back below.
        recyclerView.layoutManager = NonScrollableLayoutManager(rootView.context)
        val topContentBitmap = Bitmap.createBitmap(rootView.width, topOffset, Bitmap.Config.ARGB_8888)
        val topContentCanvas = Canvas(topContentBitmap)
        // Only the first topOffset rows of the window end up in the strip, because drawing is
        // clipped to the bitmap's size.
        rootView.draw(topContentCanvas)

        // The list is measured at its current width and with unlimited height, then laid out at
        // that size.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        recyclerView.layout(0, 0, recyclerView.measuredWidth, recyclerView.measuredHeight)

        // Items get a 21 dp start margin and no top margin; see captureFullRecyclerView.
        val fullRecyclerViewBitmap = captureFullRecyclerView(recyclerView, 21, 0)
        recyclerView.layoutManager = originalLayoutManager
        // Tall enough for the whole list below the top strip, and at least displayHeight.
        val screenshot = Bitmap.createBitmap(displayWidth, Math.max(displayHeight, topOffset + fullRecyclerViewBitmap.height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        canvas.drawColor(ContextCompat.getColor(rootView.context, R.color.white))
        canvas.drawBitmap(topContentBitmap, 0f, 0f, null)
        // The list is drawn below the top strip.
        canvas.drawBitmap(fullRecyclerViewBitmap, 0f, topOffset.toFloat(), null)

        return screenshot
    }
    /**
     * LinearLayoutManager that reports it cannot scroll vertically, used only while
     * takeFullScreenshot renders the list.
     */
    class NonScrollableLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    /**
     * Renders every adapter item into one tall bitmap. A missing adapter or zero items give a 1x1
     * bitmap.
     */
    fun captureFullRecyclerView(recyclerView: RecyclerView, marginStartInDp: Int, marginTopInDp: Int): Bitmap {
        val adapter = recyclerView.adapter ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        // Convert margins from dp to px
        val marginStartPx = dpToPx(marginStartInDp, recyclerView.context)
        val marginTopPx = dpToPx(marginTopInDp, recyclerView.context)

        // Capture each item view with the ViewHolder layout
        val itemBitmaps = mutableListOf<Bitmap>()
        var totalHeight = 0

        for (i in 0 until adapter.itemCount) {
            // A new holder of view type 0 is created for each position and bound directly, so
            // on-screen holders and the adapter's view types are not used.
            val holder = adapter.createViewHolder(recyclerView, 0)
            adapter.onBindViewHolder(holder, i)

            // Width is fixed at the list width minus the start margin and height is unlimited, so
            // each item gets its full natural height. Under EXACTLY every item measures to the
            // same width, which is why the first bitmap's width is used for the stitched result.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.width - marginStartPx, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // The item is measured within the list's width less the start margin, which is added
            // back here. For example, 21 dp at density 2.625 is 55 px, so 1080 - 55 + 55 = 1080.
            val itemWidth = holder.itemView.measuredWidth + marginStartPx
            val itemHeight = holder.itemView.measuredHeight + marginTopPx
            val itemBitmap = Bitmap.createBitmap(itemWidth, itemHeight, Bitmap.Config.ARGB_8888)
            val itemCanvas = Canvas(itemBitmap)

            // The color resource is drawn as the item background from x = 58 to the item's right
            // edge, before the canvas is shifted.
            val drawable = ContextCompat.getDrawable(recyclerView.context, R.color.Eventtextcolorbg)
            drawable?.setBounds(58, 0, itemWidth, itemHeight)
            drawable?.draw(itemCanvas)

            // Apply margins by translating the canvas
            itemCanvas.translate(marginStartPx.toFloat(), marginTopPx.toFloat())

            // Laid out at the origin; the translation above places it inside the margins.
            holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
            holder.itemView.draw(itemCanvas)
            itemBitmaps.add(itemBitmap)
            totalHeight += itemHeight
        }

        // An empty list has nothing to stitch together
        if (itemBitmaps.isEmpty()) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        // Create a single bitmap with all the captured item views
        val recyclerViewBitmap = Bitmap.createBitmap(itemBitmaps[0].width, totalHeight, Bitmap.Config.ARGB_8888)
        val recyclerViewCanvas = Canvas(recyclerViewBitmap)
        var yOffset = 0

        for (bitmap in itemBitmaps) {
            recyclerViewCanvas.drawBitmap(bitmap, 0f, yOffset.toFloat(), null)
            yOffset += bitmap.height
            // Each item bitmap is released once it has been copied into the combined image.
            bitmap.recycle()
        }

        return recyclerViewBitmap
    }

    /**
     * Multiplies by display density and truncates, for example 21 dp at 2.625 gives 55.125, stored
     * as 55.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }
}
