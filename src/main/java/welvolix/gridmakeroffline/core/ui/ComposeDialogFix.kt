/*
 * Compose dialog that switches off the platform default width so its content can take 92% of the
 * available width. It places the content on a transparent Surface, and both a back press and a tap
 * outside call onDismissRequest.
 */
package welvolix.gridmakeroffline.core.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ComposeDialogFix(
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
            ),
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth(0.92f),
            color = Color.Transparent,
            content = content,
        )
    }
}
