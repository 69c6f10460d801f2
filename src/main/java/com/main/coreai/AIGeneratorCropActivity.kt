/*
 * Crops the photo held in PhotoManager before generation. onCreate decodes that photo into the
 * crop view and shows the ratio list. Tapping a ratio selects only that entry and either fixes or
 * frees the crop frame. Done writes the crop to a PNG in the cache folder, saves it as the new
 * picked photo and stores the selected ratio's title in ratioTitle, which the main screen sends
 * with its request. Replace opens the selection screen, marked as started from here, and closes
 * this one.
 */
package com.main.coreai

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.main.coreai.adapter.RatioAdapter
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.CropImageActivityBinding
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.Photo
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import java.io.File

class AIGeneratorCropActivity : BaseActivity() {
    private lateinit var binding: CropImageActivityBinding
    private lateinit var ratioAdapter: RatioAdapter
    /**
     * The click handler keeps exactly one entry selected, and done() reads the title of that
     * entry.
     */
    private val listRatio = arrayListOf(
        RatioModel(false, RatioEnum.RATIO_FREE, true),
        RatioModel(true, RatioEnum.RATIO_9_16, false),
        RatioModel(true, RatioEnum.RATIO_16_9, false),
        RatioModel(true, RatioEnum.RATIO_1_1, false),
        RatioModel(true, RatioEnum.RATIO_4_5, false)
    )

    companion object {
        // Ratio of the picked photo's last crop, sent with the generate request.
        var ratioTitle = "Free"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.crop_image_activity)
        AIGeneratorConfiguration.shared.getTrackingDelegate()?.eventImageEditCropView()
        // Decoded here: the cropper's own async loading asks GL for the texture size, which this host lacks.
        PhotoManager.shared.photoPicked?.picturePath?.let { path ->
            binding.cropImageView.setImageBitmap(contentResolver.openInputStream(photoUri(path))?.use { BitmapFactory.decodeStream(it) })
        }
        ratioAdapter = RatioAdapter(this)
        ratioAdapter.setData(listRatio)
        ratioAdapter.setOnClickListener { position ->
            listRatio.forEachIndexed { index, ratio -> ratio.isSelected = index == position }
            ratioAdapter.reloadData()
            val ratio = listRatio[position]
            // A fixed ratio locks the frame to the model's two values; otherwise the lock is
            // cleared, so the frame can take any shape.
            if (ratio.isFixedRatio) {
                binding.cropImageView.setAspectRatio(ratio.getRatioValue()[0], ratio.getRatioValue()[1])
            } else {
                binding.cropImageView.clearAspectRatio()
            }
        }
        binding.rcvRatio.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvRatio.adapter = ratioAdapter
        binding.imgBack.setOnClickListener { finish() }
        // The origin is set before starting, so the selection screen opens a new crop after a
        // pick; this screen closes because that new crop takes its place.
        binding.lnActionReplace.setOnClickListener {
            PhotoManager.shared.startSelectionFromScreen = OpenUISelectionFrom.AI_CROP
            startActivity(Intent(this, AIGeneratorSelectionActivity::class.java))
            finish()
        }
        binding.lnContent.setOnClickListener { done() }
    }

    private fun done() {
        AIGeneratorConfiguration.shared.getTrackingDelegate()?.eventImageEditDoneClick()
        // When the cropper returns no image, nothing is saved and the screen stays open.
        val bitmap = binding.cropImageView.getCroppedImage() ?: return
        // A new name each time, so an image cache keyed by path shows the new crop.
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The cropped file replaces the picked photo, so later crops and the generation use the
        // crop, not the original.
        PhotoManager.shared.savePhotoPicked(Photo().apply {
            pictureName = file.name
            picturePath = file.path
        })
        // Set only after the image is saved, so a null crop leaves the previous ratio in place.
        ratioTitle = listRatio.first { it.isSelected }.getRatioTitle()
        finish()
    }
}
