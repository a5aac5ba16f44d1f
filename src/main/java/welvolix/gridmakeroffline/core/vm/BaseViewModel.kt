/*
 * Open base class for the app's view models, adding nothing to ViewModel.
 */
package welvolix.gridmakeroffline.core.vm

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
