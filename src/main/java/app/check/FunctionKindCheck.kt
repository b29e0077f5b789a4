/*
 * Rules that judge a function descriptor by its receivers, each carrying the message for a
 * failure. MemberOnly needs a dispatch receiver, while MemberOrExtension also accepts an extension
 * receiver.
 */
package app.check

import descriptors.FunctionDescriptor

sealed class FunctionKindCheck(
  override val message: String
) : ValidationRule {
  object MemberOnly : FunctionKindCheck("must be a member function") {
    override fun isApplicable(descriptor: FunctionDescriptor): Boolean {
      return descriptor.dispatchReceiverParameter !== null
    }
  }

  object MemberOrExtension : FunctionKindCheck("must be a member or an extension function") {
    override fun isApplicable(descriptor: FunctionDescriptor): Boolean {
      // A function with both receivers, such as an extension declared inside a class, passes on
      // its dispatch receiver.
      return descriptor.dispatchReceiverParameter !== null
        || descriptor.extensionReceiverParameter !== null
    }
  }
}
