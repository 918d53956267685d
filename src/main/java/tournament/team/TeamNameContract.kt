/*
 * Marks a presenter that can have a TeamNameView attached and detached.
 */
package tournament.team

interface TeamNameContract :
    app.mvp.attach.AttachableView<TeamNameView> {
}
