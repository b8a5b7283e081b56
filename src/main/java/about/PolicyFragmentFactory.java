/*
 * Builds PolicyFragment instances that carry the requested PolicyType as a serializable argument
 * under the key "type", which PolicyFragment.onCreateView reads back.
 */
package about;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import policy.PolicyType;

public final class PolicyFragmentFactory {

    public PolicyFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    private PolicyFragmentFactory() {
    }

    public final PolicyFragment newInstance(PolicyType type) {
        // A null type throws here, so a fragment made by this method always has a non-null type
        // argument.
        Intrinsics.checkNotNullParameter(type, "type");
        PolicyFragment policyFragment = new PolicyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        policyFragment.setArguments(bundle);
        return policyFragment;
    }
}
