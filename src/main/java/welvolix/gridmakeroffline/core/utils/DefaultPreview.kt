package welvolix.gridmakeroffline.core.utils

/**
 * Marks the composables that render with their defaults alone, for previews.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultPreview
