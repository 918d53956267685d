package imagepicker

import id.co.obrolia.constants.ImagePickerSourceType

/**
 * Posted by ImagePickerDialogFragment when the user agrees to grant the storage (and camera)
 * permissions a picker needs; the screen that shows the dialog asks for them.
 */
class PermissionPromptEvent(val sourceType: ImagePickerSourceType)
