/*
 * Keeps a live list of saved projects and turns a tap or a delete into either a result for the
 * launching screen or a database removal. At construction a coroutine on the IO dispatcher
 * collects the DAO's getAll stream into projects. The list is empty until that stream first emits.
 * A tapped project goes back through the activity result, which OpenProjectContract reads.
 */
package welvolix.gridmakeroffline.ui.activities.projects

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import welvolix.gridmakeroffline.core.vm.BaseViewModel
import welvolix.gridmakeroffline.data.ProjectsDao
import welvolix.gridmakeroffline.data.models.ProjectSavableModel
import welvolix.gridmakeroffline.ui.activities.projects.contracts.OpenProjectContract
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ProjectsViewModel @Inject constructor(
    private val projectsDao: ProjectsDao
) : BaseViewModel() {

    val projects =
        MutableStateFlow(listOf<ProjectSavableModel>())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            projectsDao.getAll().collect {
                projects.value = it
            }
        }
    }

    fun onClick(
        activity: ProjectsActivity,
        item: ProjectSavableModel
    ) {
        val intent = Intent()
        // The contract ignores the result code, so this extra alone carries the chosen project.
        intent.putExtra(OpenProjectContract.KEY_DATA, item)
        activity.setResult(RESULT_CANCELED, intent)
        // Finishing delivers the result intent to whoever launched the activity through
        // OpenProjectContract.
        activity.finish()
    }

    /**
     * The list in projects is not edited here; the removal shows up only if getAll's stream emits
     * again afterwards.
     */
    fun onDelete(item: ProjectSavableModel) {
        viewModelScope.launch(Dispatchers.IO) {
            projectsDao.delete(item)
        }
    }
}
