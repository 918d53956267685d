/*
 * Declares the texts, actions and display steps of a message view, with a default populate that
 * drives an implementation through them in a fixed order.
 */
package app.message

interface MessageView {

    val title: String?
    val description: String?
    val primaryButtonLabel: String?
    val secondaryButtonLabel: String?

    fun setPrimaryAction(action: (() -> Unit)?)
    fun setSecondaryAction(action: (() -> Unit)?)

    fun initArgs()

    fun updateImage()

    fun showTitle(text: String?)
    fun showDescription(text: String?)

    fun showPrimaryButton(text: String?)
    fun showSecondaryButton(text: String?)

    /**
     * initArgs runs first so the property reads below see the argument values; any step is skipped
     * if an implementation makes it a no-op.
     */
    fun populate() {
        initArgs()
        updateImage()
        showTitle(title)
        showDescription(description)
        showPrimaryButton(primaryButtonLabel)
        showSecondaryButton(secondaryButtonLabel)
    }

    fun applyPrimaryAction(action: (() -> Unit)?) {
        setPrimaryAction(action)
    }

    fun applySecondaryAction(action: (() -> Unit)?) {
        setSecondaryAction(action)
    }

}
