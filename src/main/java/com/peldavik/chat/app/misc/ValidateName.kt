/*
 * Lists the possible results of a name check: six rejection reasons plus AcceptName.
 */
package com.peldavik.chat.app.misc

sealed class ValidateName {
    object FormatName: ValidateName()
    object SpaceInChar: ValidateName()
    object EmptyCharName: ValidateName()
    object BlankCharName: ValidateName()
    object ErrorMaxLimitChar: ValidateName()
    object ErrorMinLimitChar: ValidateName()
    object AcceptName: ValidateName()
}
