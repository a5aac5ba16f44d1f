/*
 * Shows the saved projects as a screen. Content collects the view model's projects flow and shows
 * either an empty-state message or a lazy list of rows. Each row shows a cropped thumbnail loaded
 * asynchronously from the project's image URI, along with its name and grid count. Taps on a row
 * and presses on its delete icon are sent back to the view model. A back button sits in the
 * top-left corner, and the list is pushed down so that it starts below the button.
 */
package welvolix.gridmakeroffline.ui.activities.projects

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import dagger.hilt.android.AndroidEntryPoint
import welvolix.gridmakeroffline.R
import welvolix.gridmakeroffline.core.ui.BaseComponentActivity
import welvolix.gridmakeroffline.core.utils.DefaultPreview
import welvolix.gridmakeroffline.ui.composables.BaseText
import welvolix.gridmakeroffline.ui.composables.CircleButton
import welvolix.gridmakeroffline.ui.theme.circleButtonSize
import welvolix.gridmakeroffline.ui.theme.defaultPadding
import welvolix.gridmakeroffline.ui.theme.foregroundColor
import welvolix.gridmakeroffline.ui.theme.onBackgroundColor
import welvolix.gridmakeroffline.ui.theme.onForegroundColor
import welvolix.gridmakeroffline.ui.theme.textSize15SP
import welvolix.gridmakeroffline.ui.theme.textSize18SP
import welvolix.gridmakeroffline.ui.theme.textSize20SP

/**
 * The annotation argument names the real base class, which the Hilt-generated
 * Hilt_ProjectsActivity extends, so the type parameter on the superclass carries the view model
 * type through to BaseComponentActivity.
 */
@AndroidEntryPoint(BaseComponentActivity::class)
class ProjectsActivity : Hilt_ProjectsActivity<ProjectsViewModel>() {
    /**
     * Resolved by Hilt for the current ViewModelStoreOwner, so the same instance survives
     * recomposition and configuration changes of this activity.
     */
    @Composable
    override fun viewModel(): ProjectsViewModel = hiltViewModel()

    @Composable
    override fun BoxScope.Content(viewModel: ProjectsViewModel) {
        // collectAsState recomposes Content whenever the view model emits a new list, and the
        // delegate always reads the latest emitted value.
        val projectsSavable by viewModel.projects.collectAsState()
        val context = LocalContext.current
        // The cast runs once per composition and throws ClassCastException if LocalContext is not
        // this activity. The back button below uses a safe cast instead, which simply does nothing
        // in that case.
        val activity = remember { context as ProjectsActivity }

        // Children of this Box stack in the top-left corner. The button is laid out first, and the
        // list or empty state fills the rest.
        Box(modifier = Modifier
            .padding(defaultPadding),
            contentAlignment = Alignment.TopStart
        ) {
            CircleButton(
                icon = R.drawable.ic_back,
                modifier = Modifier.width(circleButtonSize),
                onClick = {
                    (context as? ProjectsActivity)?.finish()
                }
            )
            // An empty list switches the whole area to the NoProjects message instead of showing
            // an empty LazyColumn.
            when {
                projectsSavable.isEmpty() -> NoProjects()
                else -> {
                    // The top padding is the button size plus defaultPadding, so the first row
                    // begins below the back button with a gap.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = circleButtonSize + defaultPadding),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Keying by id ties each row's composition to its project, so deleting one
                        // item does not shift the state of the others. Ids must be unique within
                        // the list, because LazyColumn throws on duplicate keys.
                        itemsIndexed(
                            items = projectsSavable,
                            key = { _, item -> item.id }
                        ) { index, item ->
                            ProjectItem(
                                name = item.name,
                                uri = item.imageUri,
                                count = item.count,
                                onClick = {
                                    viewModel.onClick(
                                        activity,
                                        item
                                    )
                                },
                                onDelete = {
                                    viewModel.onDelete(item)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out one fixed-height project row. Defaults allow calling it with no arguments.
     */
    @Composable
    private fun LazyItemScope.ProjectItem(
        modifier: Modifier = Modifier,
        name: String = "",
        uri: Uri = Uri.EMPTY,
        count: Int = 0,
        onClick: () -> Unit = {},
        onDelete: () -> Unit = {},
    ) {
        val context = LocalContext.current
        val shape = remember { RoundedCornerShape(20.dp) }
        // Each row builds its own Coil loader. remember keeps it across recompositions, but a new
        // one is built when the row leaves and re-enters composition.
        val loader = remember { ImageLoader.Builder(context).build() }

        // Clipping before padding keeps the press ripple inside the 20dp rounded corners. Because
        // clickable comes after padding, the touch target is the area inside the padding.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    color = foregroundColor,
                    shape = shape
                )
                .clip(shape)
                .padding(
                    horizontal = defaultPadding,
                    vertical = 10.dp
                )
                .clickable {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(defaultPadding)
        ) {
            // The thumbnail height is the row height minus vertical padding: 72 − 2×10 = 52dp.
            // aspectRatio 1.48 then gives a width of about 77dp. The gray background is drawn
            // before the clip, so it shows with square corners while loading or for Uri.EMPTY,
            // while the loaded image is clipped to 4dp corners.
            Image(
                painter = rememberAsyncImagePainter(
                    model = uri,
                    imageLoader = loader,
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.48f)
                    .background(Color(0xFF54596E))
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) takes the width left between the thumbnail and the delete icon.
            // SpaceBetween pins the name to the top and the count to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,

                ) {
                BaseText(
                    text = name,
                    fontSize = textSize18SP,
                    color = onForegroundColor,
                    fontWeight = FontWeight.Bold
                )
                // The label is the localized grid text followed by ": " and the number. For
                // example, a count of 3 gives "<label>: 3".
                BaseText(
                    text = stringResource(R.string.text_grid) + ": $count",
                    fontSize = textSize15SP,
                    color = onForegroundColor,
                    fontWeight = FontWeight.Normal
                )
            }
            // The circular clip before clickable keeps the ripple round within the 24dp icon. A
            // press calls onDelete straight away, with no confirmation step in this composable.
            Icon(
                painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_delete)),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable {
                        onDelete()
                    },
                tint = Color.White
            )
        }
    }

    /**
     * Centers an icon and message in all the space the parent gives it.
     */
    @Composable
    private fun NoProjects() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // size already makes the icon 90dp square, so aspectRatio(1f) does not change its
                // shape.
                Icon(
                    painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_no_projects)),
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .aspectRatio(1f),
                    tint = onBackgroundColor
                )
                BaseText(
                    modifier = Modifier.wrapContentSize(),
                    align = TextAlign.Center,
                    color = onBackgroundColor,
                    text = stringResource(R.string.text_no_projects),
                    fontSize = textSize20SP,
                )
            }
        }
    }

    /**
     * Renders BaseContent from the base activity so the layout can be previewed without Hilt
     * supplying a view model.
     */
    @DefaultPreview
    @Composable
    private fun Preview() {
        BaseContent()
    }
}
