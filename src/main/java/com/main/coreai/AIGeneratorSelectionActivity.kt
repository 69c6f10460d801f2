/*
 * Lets the user pick one gallery photo, grouped by folder. Once the read permission is granted,
 * PhotoManager lists the folders and the first one opens. Choosing a folder reloads the photo grid
 * and hides the folder list. Confirm saves the selected photo as the picked one and resets the
 * crop ratio. It then either returns to the caller or opens a new crop.
 */
package com.main.coreai

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.main.coreai.adapter.AIGeneratorFolderAdapter
import com.main.coreai.adapter.AIGeneratorSelectionAdapter
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAiSelectionBinding
import com.main.coreai.manager.OpenUICropFrom
import com.main.coreai.manager.OpenUISelectionFrom
import com.main.coreai.manager.PhotoManager
import com.main.coreai.model.ImageFolder
import com.main.coreai.model.Photo

class AIGeneratorSelectionActivity : BaseActivity() {
    private lateinit var binding: ActivityAiSelectionBinding
    private lateinit var folderAdapter: AIGeneratorFolderAdapter
    private lateinit var photoAdapter: AIGeneratorSelectionAdapter
    private var listFolder = arrayListOf<ImageFolder>()
    private var listPhoto = arrayListOf<Photo>()
    /**
     * Android 13 and later read images with READ_MEDIA_IMAGES; older versions need
     * READ_EXTERNAL_STORAGE.
     */
    private val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Registered as a field, so it exists before the activity starts, as the result API requires;
     * a denial shows a toast and leaves both lists empty.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) loadFolders() else toast(R.string.request_read_external_storage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_selection)
        AIGeneratorConfiguration.shared.getTrackingDelegate()?.eventImageSelectView()
        folderAdapter = AIGeneratorFolderAdapter(this)
        folderAdapter.setOnClickListener { showFolder(it) }
        photoAdapter = AIGeneratorSelectionAdapter(this)
        photoAdapter.setOnClickListener { position ->
            listPhoto.forEachIndexed { index, photo -> photo.selected = index == position }
            photoAdapter.reloadData()
        }
        binding.rcvListFolder.layoutManager = LinearLayoutManager(this)
        binding.rcvListFolder.adapter = folderAdapter
        binding.rcvListPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rcvListPhoto.adapter = photoAdapter
        binding.imgBack.setOnClickListener { finish() }
        binding.lnChangeFolder.setOnClickListener { binding.rcvListFolder.isVisible = !binding.rcvListFolder.isVisible }
        binding.lnConfirmPickPhoto.setOnClickListener { confirm() }
        // With the permission already held, the folders load at once; otherwise they load after
        // the request is granted.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) loadFolders()
        else permissionLauncher.launch(permission)
    }

    private fun loadFolders() {
        listFolder = PhotoManager.shared.getPicturePaths(this)
        folderAdapter.setData(listFolder)
        // An empty gallery leaves both lists empty, so confirm does nothing.
        if (listFolder.isNotEmpty()) showFolder(0)
    }

    private fun showFolder(position: Int) {
        val folder = listFolder[position]
        binding.btnFolders.text = folder.folderName
        listPhoto = PhotoManager.shared.getAllImagesByFolder(this, folder.path)
        photoAdapter.setData(listPhoto)
        // Hides the folder list after a choice.
        binding.rcvListFolder.isVisible = false
    }

    // From the main screen the photo goes back there; from the crop screen's replace, to a new crop.
    private fun confirm() {
        // Nothing happens until a photo is selected.
        val photo = listPhoto.firstOrNull { it.selected } ?: return
        PhotoManager.shared.savePhotoPicked(photo)
        // A new photo has no crop yet, so its ratio goes back to Free.
        AIGeneratorCropActivity.ratioTitle = "Free"
        if (PhotoManager.shared.startSelectionFromScreen == OpenUISelectionFrom.AI_CROP) {
            // Marks the new crop as started from selection; the crop screen that sent the user
            // here has already closed.
            PhotoManager.shared.startCropFromScreen = OpenUICropFrom.AI_SELECTION
            startActivity(Intent(this, AIGeneratorCropActivity::class.java))
        }
        finish()
    }
}
