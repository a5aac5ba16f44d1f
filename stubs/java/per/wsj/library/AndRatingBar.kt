// Stand-in for the rating bar view of per.wsj.library, which no registry serves: the platform's
// rating bar under the name the rate dialog's layout uses.
package per.wsj.library

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

class AndRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs)
