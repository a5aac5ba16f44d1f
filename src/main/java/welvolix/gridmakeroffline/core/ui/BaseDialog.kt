/*
 * Base dialog owned by a BaseComponentActivity that, in onCreate, inflates the subclass's layout
 * through data binding and sets its root as the content view. It then makes the window background
 * transparent and stretches the window to match its parent in both directions.
 */
package welvolix.gridmakeroffline.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDialog<BindingType : ViewDataBinding>(
    protected val baseActivity: BaseComponentActivity<*>,
) : Dialog(baseActivity) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: BindingType

    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                /* inflater = */ LayoutInflater.from(context),
                /* layoutId = */ getLayoutId(),
                /* parent = */ null,
                /* attachToParent = */ false,
            )
        setContentView(binding.root)
        // Runs after setContentView, once the content view has been set on the window.
        setupWindowAttributes()
    }

    private fun setupWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = WindowManager.LayoutParams()
            // Copies the current attributes so that only width and height change and all other
            // window settings are kept.
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}
