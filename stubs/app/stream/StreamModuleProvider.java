// Stand-in for a type of the Play Core asset delivery library (compile-level).
package app.stream;

import androidx.lifecycle.g_2;

public final class StreamModuleProvider implements g_2 {
    public final StreamModule module;

    public StreamModuleProvider(StreamModule module) {
        this.module = module;
    }

    @Override
    public Object zza_9() {
        return module;
    }
}
