/*
 * Shows the image from the cropper contract's extras in a CropImageView, lets the user rotate and
 * flip it, and returns the cropper's ActivityResult on crop. onCreate reads the options and source
 * from the extras bundle. It hands the options to the view and registers the activity as the
 * view's completion listener. The crop button starts an asynchronous crop using the output
 * settings from those options. onCropImageComplete then packs the view's result into the result
 * intent and finishes.
 */
package welvolix.gridmakeroffline.core.crop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import welvolix.gridmakeroffline.databinding.CropImageActivityBinding

/**
 * The app's crop screen (layout crop_image_activity): the cropper's CropImageView with back,
 * rotate, flip and crop buttons. It reads the extras of the cropper's contract and answers with
 * the cropper's result, as the cropper's own screen does.
 */
class CropImageActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    private lateinit var binding: CropImageActivityBinding
    private lateinit var options: CropImageOptions

    /**
     * Covers the untyped getParcelable(String) calls on the bundle.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)
        // With no bundle or no options extra, the view gets the library's default
        // CropImageOptions, so the screen still works.
        options = bundle?.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) ?: CropImageOptions()

        with(binding.cropImageView) {
            setImageCropOptions(options)
            setOnCropImageCompleteListener(this@CropImageActivity)
            // The source is loaded only on a fresh start, not when the activity is recreated with
            // saved state.
            if (savedInstanceState == null) {
                setImageUriAsync(bundle?.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE))
            }
        }

        // Back leaves with no result, which the contract reads as cancelled.
        binding.btnBack.setOnClickListener { finish() }
        // Each tap turns the image a further 90 degrees.
        binding.btnRotate.setOnClickListener { binding.cropImageView.rotateImage(90) }
        binding.btnFlip.setOnClickListener { binding.cropImageView.flipImageHorizontally() }
        binding.btnCrop.setOnClickListener {
            // The crop runs asynchronously; its result arrives in onCropImageComplete, not here.
            binding.cropImageView.croppedImageAsync(
                options.outputCompressFormat,
                options.outputCompressQuality,
                options.outputRequestWidth,
                options.outputRequestHeight,
                options.outputRequestSizeOptions,
                options.customOutputUri,
            )
        }
    }

    /**
     * The view calls this when croppedImageAsync ends, whether it succeeded or failed.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val activityResult = CropImage.ActivityResult(
            result.originalUri,
            result.uriContent,
            result.error,
            result.cropPoints,
            result.cropRect,
            result.rotation,
            result.wholeImageRect,
            result.sampleSize,
        )
        // A non-null error sends the library's error code instead of RESULT_OK, so the contract's
        // parseResult can tell a failure from a success.
        val code = if (result.error == null) RESULT_OK else CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
        setResult(code, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, activityResult))
        // Finishing right after setResult hands the result back to the caller.
        finish()
    }
}
