package welvolix.gridmakeroffline.core.crop

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

/**
 * The cropper's contract, pointed at the app's own crop screen: the same extras in, the same
 * CropResult back.
 */
class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    private val cropper = com.canhub.cropper.CropImageContract()

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        cropper.createIntent(context, input).setClass(context, CropImageActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult =
        cropper.parseResult(resultCode, intent)
}
