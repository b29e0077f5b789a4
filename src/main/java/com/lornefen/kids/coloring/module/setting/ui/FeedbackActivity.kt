/*
 * Collects a feedback message, a contact value and picked images, then hands them to
 * FeedbackViewModel. initViews sets up the inputs and a horizontal image list that starts with a
 * single AddItem tile. Each image URI returned by the picker is put at the front of mediaList, and
 * the AddItem is dropped once the list reaches five entries. The confirm button runs
 * validateAndSubmit. That checks the message and then checks the contact as an email or a phone
 * number, depending on the tvTip label. submit re-encodes each image as a low-quality JPEG under
 * feedbackDir and passes an array whose slots line up with mediaList.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackItemClickListener
import app.feedback.FeedbackSubmitAction
import app.feedback.FeedbackToastAction
import app.util.ClickBinder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityFeedbackBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dialog.ContactSelectDialog
import feedback2.FeedbackViewModel
import com.blankj.utilcode.util.CloseUtils
import media.FeedbackAdapter
import app.coloring.query.PayloadDispatcher
import util.BitmapUtils
import com.blankj.utilcode.util.FileUtils
import util.MissionFilter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.regex.Pattern

/**
 * Implements ContactSelectListener so that ContactSelectDialog can report the chosen contact type
 * back through onContactSelected.
 */
class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>(),
    ContactSelectDialog.ContactSelectListener {

    private companion object {
        /**
         * Passed to startActivityForResult in openImagePicker and matched again in
         * onActivityResult.
         */
        const val REQUEST_PICK_IMAGE = 200
    }

    private val viewModel: FeedbackViewModel by viewModels()
    val adapter by lazy { FeedbackAdapter() }
    /**
     * Created on first use in showContactSelectDialog and reused afterwards.
     */
    private var contactDialog: ContactSelectDialog? = null

    /**
     * Holds ImageItem and AddItem entries in display order, and is handed to the adapter through
     * setItems.
     */
    private val mediaList = mutableListOf<Any>()
    private val MAX_CONTENT_LENGTH = 200
    private val PERMISSION_REQUEST_CODE = 100
    // FeedbackItemClickListener (Java) reads the list and the request code as fields.
    @JvmField val mediaItems = mediaList
    @JvmField val permissionRequestCode = PERMISSION_REQUEST_CODE
    /**
     * Local copies of picked images are written here by submit; if filesDir is null the path
     * becomes just "/feedback".
     */
    private val feedbackDir = (Utils.getApp().filesDir?.absolutePath ?: "") + "/feedback"

    override fun initViews(savedInstanceState: Bundle?) {
        binding.title.titleText.text = getString(R.string.contact_us)
        initScrollView()
        initContactEditText()
        initContentEditText()
        initRecyclerView()
    }

    private fun initScrollView() {
        binding.scroll.setOnScrollChangeListener(PayloadDispatcher(this))
    }

    private fun initContactEditText() {
        // The tvTip text also acts as the contact type: validateAndSubmit compares it with the
        // email string to choose email or phone checks.
        binding.tvTip.text = getString(R.string.email)

        val hint = getString(R.string.feedback_content_hint)
        // Appends "*" and colours only that last character, because the span runs from hint.length
        // to hint.length + 1; for a 10-character hint, only index 10 is coloured.
        val spannableHint = SpannableString("$hint*").apply {
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.c_FF2B83,
                        null
                    )
                ),
                hint.length,
                hint.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.feedbackContactInput.hint = spannableHint
    }

    private fun initContentEditText() {
        // Shows typed length over the maximum, for example "37/200"; the limit is used here only
        // in this counter text.
        binding.tvRemind.text = "0/$MAX_CONTENT_LENGTH"
        binding.feedbackContactInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvRemind.text = "${s?.length}/$MAX_CONTENT_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initRecyclerView() {
        binding.imgRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imgRecyclerView.adapter = adapter
        // Clears files left in feedbackDir by an earlier submit, through MissionFilter, before a
        // new session starts.
        FileUtils.deleteFilesInDirWithFilter(
            FileUtils.getFileByPath(feedbackDir),
            MissionFilter()
        )
        // The add tile starts as the only item, so the list opens with just the button for picking
        // images.
        mediaList.add(FeedbackAdapter.AddItem())
        adapter.setItems(mediaList)
        // The listener gets the activity and reads mediaItems and permissionRequestCode from it.
        adapter.itemClickListener = FeedbackItemClickListener(this)
    }

    override fun onContactSelected(contact: String) {
        binding.tvTip.text = contact
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the list unchanged.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            REQUEST_PICK_IMAGE -> {
                // Inserting at index 0 keeps the AddItem tile as the last entry.
                data?.data?.let { uri ->
                    mediaList.add(0,FeedbackAdapter.ImageItem(uri))
                }

                // Drop the add item once the list is full
                if (mediaList.size >=5) {
                    // For example, with three images plus the AddItem, a fourth pick makes five
                    // entries, so the tile is removed and the list holds four images.
                    mediaList.removeAll { it is FeedbackAdapter.AddItem }
                }

                // The whole list is refreshed because an item may have been inserted and the tile
                // removed in the same pass.
                adapter.setItems(mediaList)
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked; if it is granted the picker opens at once,
            // and otherwise a hint toast is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker()
            } else {
                ToastUtils.showShort(getString(R.string.hint_tips_content))
            }
        }
    }

    override fun onPostCreate() {
        // One click handler for the back icon, the confirm button and the contact label, chosen by
        // view id.
        ClickBinder.bind(
            arrayOf<View>(
                binding.title.titleIcon,
                binding.tvConfirm,
                binding.tvTip
            )
        ) { view ->
            when (view.id) {
                R.id.title_icon -> finish()
                R.id.tv_tip_0317 -> showContactSelectDialog()
                R.id.tv_confirm -> validateAndSubmit()
            }
        }
    }

    private fun showContactSelectDialog() {
        // The dialog takes the current tvTip text only when it is first built; later opens reuse
        // the same instance.
        if (contactDialog == null) {
            contactDialog = ContactSelectDialog().apply {
                setContact(binding.tvTip.text.toString())
                listener = this@FeedbackActivity
            }
        }
        // Stops a second show call while the dialog is already visible.
        if (contactDialog?.isDialogShowing() == false) {
            contactDialog?.show(supportFragmentManager, "")
        }
    }

    fun openImagePicker() {
        try {
            val pickImg =
                Intent(Intent.ACTION_PICK).apply {
                    setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                }
            // The chosen image comes back in onActivityResult under REQUEST_PICK_IMAGE.
            startActivityForResult(pickImg, REQUEST_PICK_IMAGE)
        } catch (e: Exception) {
            // If no app can handle the pick intent, the failure is recorded to Crashlytics instead
            // of crashing the screen.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun validateAndSubmit() {
        // The message is checked first; if it is empty, no contact check runs.
        if (binding.feedbackContactInput.text.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.feedback_content_hint)
            return
        }

        // An empty contact field shows contact_message2, and nothing is submitted.
        if (binding.feedbackContactText.text.toString().isNotEmpty()) {
            if (binding.tvTip.text.toString() == getString(R.string.email)) {
                val email = binding.feedbackContactText.text
                if (!(email != null && email.length > 0 &&
                        Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$", email))
                ) {
                    ToastUtils.showShort(R.string.input_contact)
                    return
                }
            }

            if (binding.tvTip.text.toString() != getString(R.string.email)) {
                val phone = binding.feedbackContactText.text
                // Allows an optional leading "+" and then digits only.
                val phonePattern = Pattern.compile("^\\+?[0-9][0-9]*\$")
                if (phone != null && !phonePattern.matcher(phone).matches()) {
                    ToastUtils.showShort(R.string.input_contact)
                    return
                }

                // The length includes any "+", so "+1234567" (8 characters) passes and a
                // 15-character number fails.
                if (binding.feedbackContactText.text.length < 7 || binding.feedbackContactText.text.length > 13) {
                    ToastUtils.showShort(R.string.input_contact)
                    return
                }

            }
            submit()
        } else {
            ToastUtils.showShort(R.string.contact_message2)
        }
    }

    private fun submit() {
        // Slot i matches mediaList[i]; AddItem entries and images that fail to load stay null.
        val mediaFiles = arrayOfNulls<File>(mediaList.size)
        val indices = mediaList.indices
        for (index in indices) {
            val mediaItem = mediaList[index]
            val outFile: File? =
                if (mediaItem is FeedbackAdapter.ImageItem) {
                    val uri: Uri = mediaItem.uri
                    // A URI that can no longer be opened yields a null slot instead of an
                    // exception.
                    val pfd: ParcelFileDescriptor? = try {
                        contentResolver.openFileDescriptor(
                            uri,
                            "r"
                        )
                    } catch (e: FileNotFoundException) {
                        null
                    }
                    val fd: FileDescriptor? = pfd?.fileDescriptor
                    if (fd == null) {
                        null
                    } else {
                        // The full image is decoded first; the descriptor is closed right after
                        // decoding, whether or not decoding worked.
                        val bm: Bitmap? = BitmapFactory.decodeFileDescriptor(fd)
                        CloseUtils.closeIOQuietly(pfd)
                        val bytes: ByteArray? =
                            if (BitmapUtils.isEmpty(bm)) {
                                null
                            } else {
                                val baos = ByteArrayOutputStream()
                                // Quality 25 shrinks the upload; the bytes are always JPEG,
                                // whatever the source format was.
                                bm?.compress(Bitmap.CompressFormat.JPEG, 25, baos)
                                val result: ByteArray = baos.toByteArray()
                                result
                            }

                        if (bytes == null) {
                            null
                        } else {
                            // Look up the picked image's display name to name the local copy
                            var cursor: Cursor? = null
                            // Reads the provider's display name so the copy keeps the picked
                            // file's name.
                            val fileName: String? = try {
                                cursor = contentResolver.query(
                                    uri,
                                    arrayOf("_display_name"),
                                    null,
                                    null,
                                    null
                                )
                                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                                    cursor.getString(0)
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                // Any query failure falls back to a null name, which leaves this
                                // slot null.
                                e.toString()
                                null
                            } finally {
                                CloseUtils.closeIOQuietly(cursor)
                            }
                            // Only the last path segment is kept, so the copy always lands in
                            // its own index folder inside feedbackDir; empty, "." and ".." names
                            // give a null slot instead.
                            val localName: String? = fileName?.let { File(it).name }
                                ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
                            if (localName == null) {
                                null
                            } else {
                                val dir = feedbackDir
                                // For example, index 0 with the name "cat.png" gives
                                // feedbackDir/0/cat.png, which holds JPEG bytes despite the
                                // extension.
                                val path = "$dir/$index/$localName"
                                FileUtils.createOrExistsDir(feedbackDir)
                                // An older file at the same path is deleted so the new bytes
                                // replace it.
                                if (FileUtils.isFileExists(path)) {
                                    FileUtils.delete(path)
                                }
                                FileUtils.createOrExistsFile(path)
                                FileOutputStream(path).use { fos ->
                                    fos.write(bytes)
                                }
                                val resultFile: File = File(path)
                                resultFile
                            }
                        }
                    }
                } else {
                    null
                }

            mediaFiles[index] = outFile
        }

        // The contact type is sent as the visible tvTip text; FeedbackSubmitAction and
        // FeedbackToastAction get the activity for the success and error results.
        viewModel.commitFeedback(
            feedbackContactBy = binding.feedbackContactText.text.toString(),
            contactType = binding.tvTip.text.toString(),
            feedbackContent = binding.feedbackContactInput.text.toString(),
            androidFileList = mediaFiles,
            onSuccess = FeedbackSubmitAction(this),
            onError = FeedbackToastAction(this)
        )
    }
}
