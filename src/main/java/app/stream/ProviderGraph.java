/*
 * Wires a graph of dependencies for one `StreamModule`, all in a single constructor pass. Each
 * node is built from nodes made before it and, unless it already is a `CachingProvider`, wrapped
 * in one, so every consumer receives the same wrapper object. Two slots, `pendingQueue` and
 * `resultSink`, start as empty `DelegateProvider`s and are handed to consumers before their
 * targets exist; their delegates are filled near the end, which closes a dependency cycle. The
 * fields expose selected nodes, and `finalChain` is the last one built.
 */
package app.stream;

import app.ads.internal.DelegatingListener;
import binding.LoaderBinding;
import binding.ModuleBinding;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.ki;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.ve;
import core.CachingProvider;
import core.DelegateProvider;
import defaults.Defaults;
import factory.LoaderProviderFactory;
import preprocess.PreprocessorBinding;
import session.SessionStarterFactory;

/**
 * All state is final and set in the constructor, so a graph is fully wired once construction
 * returns.
 */
public final class ProviderGraph {

    /**
     * Root node built straight from the module and never wrapped; many later nodes take it as
     * their first dependency.
     */
    public final androidx.lifecycle.g_2 storage;
    public final androidx.lifecycle.g_2 storageDelegate;
    public final androidx.lifecycle.g_2 cacheLoader;
    public final androidx.lifecycle.g_2 clock;
    public final androidx.lifecycle.g_2 readerCache;
    public final androidx.lifecycle.g_2 cacheWriter;
    public final androidx.lifecycle.g_2 fetcher;
    public final androidx.lifecycle.g_2 scheduler;
    /**
     * Placeholder passed to the dispatcher, `nf`, the chunk nodes, `DelegatingListener`, `kf`, the
     * prefetch worker and the request preprocessor before its own target is assigned.
     */
    public final androidx.lifecycle.g_2 pendingQueue;
    public final androidx.lifecycle.g_2 defaultConfig;
    public final androidx.lifecycle.g_2 dispatcher;
    /**
     * Placeholder handed to `nf`, the queue entry and the request preprocessor while still empty;
     * its target is the prefetch worker.
     */
    public final androidx.lifecycle.g_2 resultSink;
    /**
     * End of the chain, depending on storage, the cache loader, the request preprocessor and the
     * HTTP client node.
     */
    public final androidx.lifecycle.g_2 finalChain;

    public ProviderGraph(StreamModule module) {
        // Storage is created first because almost every other node reaches the module through it.
        this.storage = new StreamModuleProvider(module);
        androidx.lifecycle.g_2 moduleProvider = new ModuleComponentProvider(this.storage, 1);
        Object cacheLoaderProvider = CachingProvider.UNSET;
        // The wrap idiom: an existing `CachingProvider` is reused as is, anything else gets
        // exactly one wrapper, so nodes are never wrapped twice. The wrapped local is also passed
        // on directly to the loader, the cache writer and the queue entry.
        androidx.lifecycle.g_2 storageDelegateProvider = moduleProvider instanceof CachingProvider ? moduleProvider : new CachingProvider(moduleProvider);
        this.storageDelegate = storageDelegateProvider;
        LoaderProviderFactory loaderFactory = new LoaderProviderFactory(this.storage, storageDelegateProvider, 7);
        this.cacheLoader = (Object) loaderFactory instanceof CachingProvider ? loaderFactory : new CachingProvider(loaderFactory);
        // The clock comes from a static field, but each graph wraps it in its own new
        // `CachingProvider` unless it already is one.
        androidx.lifecycle.g_2 clockProvider = androidx.lifecycle.x.F;
        this.clock = clockProvider instanceof CachingProvider ? clockProvider : new CachingProvider(clockProvider);
        SharedProvider readerCacheProvider = SharedProviders.READER_CACHE;
        this.readerCache = (Object) readerCacheProvider instanceof CachingProvider ? readerCacheProvider : new CachingProvider(readerCacheProvider);
        ThreeDependencyProvider cacheWriterProvider = new ThreeDependencyProvider(this.cacheLoader, storageDelegateProvider, this.readerCache, 1);
        this.cacheWriter = (Object) cacheWriterProvider instanceof CachingProvider ? cacheWriterProvider : new CachingProvider(cacheWriterProvider);
        ThreeDependencyProvider fetcherProvider = new ThreeDependencyProvider(this.storage, this.clock, this.cacheWriter, 0);
        this.fetcher = (Object) fetcherProvider instanceof CachingProvider ? fetcherProvider : new CachingProvider(fetcherProvider);
        ModuleBinding schedulerProvider = new ModuleBinding(this.storage, 2);
        this.scheduler = (Object) schedulerProvider instanceof CachingProvider ? schedulerProvider : new CachingProvider(schedulerProvider);
        // Created before the dispatcher so the dispatcher can take it as a dependency even though
        // its target is built much later.
        this.pendingQueue = new DelegateProvider();
        SharedProvider defaultConfigProvider = androidx.lifecycle.x.H;
        this.defaultConfig = (Object) defaultConfigProvider instanceof CachingProvider ? defaultConfigProvider : new CachingProvider(defaultConfigProvider);
        FourDependencyProvider dispatcherProvider = new FourDependencyProvider(this.cacheLoader, this.pendingQueue, this.clock, this.defaultConfig, 1);
        this.dispatcher = (Object) dispatcherProvider instanceof CachingProvider ? dispatcherProvider : new CachingProvider(dispatcherProvider);
        this.resultSink = new DelegateProvider();
        // Receives `resultSink` while it still has no delegate; anything it resolves through the
        // sink works only after the delegate is assigned below.
        nf resultPipeline = new nf(this.cacheLoader, this.pendingQueue, this.resultSink, this.clock, this.cacheWriter);
        androidx.lifecycle.g_2 resultPipelineProvider = (Object) resultPipeline instanceof CachingProvider ? resultPipeline : new CachingProvider(resultPipeline);
        androidx.lifecycle.g_2 keepAliveProvider = new LoaderBinding(this.cacheLoader, 1);
        keepAliveProvider = keepAliveProvider instanceof CachingProvider ? keepAliveProvider : new CachingProvider(keepAliveProvider);
        androidx.lifecycle.g_2 cacheLoaderKeyProvider = new ModuleComponentProvider(this.cacheLoader, 0);
        cacheLoaderKeyProvider = cacheLoaderKeyProvider instanceof CachingProvider ? cacheLoaderKeyProvider : new CachingProvider(cacheLoaderKeyProvider);
        androidx.lifecycle.g_2 chunkInitPipelineProvider = new ChunkInitProvider(this.cacheLoader, this.pendingQueue, this.dispatcher, this.defaultConfig, this.clock, this.readerCache, this.cacheWriter);
        chunkInitPipelineProvider = chunkInitPipelineProvider instanceof CachingProvider ? chunkInitPipelineProvider : new CachingProvider(chunkInitPipelineProvider);
        androidx.lifecycle.g_2 chunkPipelineProvider = new u9(this.cacheLoader, this.pendingQueue, 9);
        chunkPipelineProvider = chunkPipelineProvider instanceof CachingProvider ? chunkPipelineProvider : new CachingProvider(chunkPipelineProvider);
        androidx.lifecycle.g_2 chunkExecutorProvider = new ve(this.cacheLoader, this.pendingQueue, this.dispatcher, this.defaultConfig, this.clock);
        chunkExecutorProvider = chunkExecutorProvider instanceof CachingProvider ? chunkExecutorProvider : new CachingProvider(chunkExecutorProvider);
        androidx.lifecycle.g_2 chunkProcessorProvider = new DelegatingListener(this.pendingQueue, 19);
        chunkProcessorProvider = chunkProcessorProvider instanceof CachingProvider ? chunkProcessorProvider : new CachingProvider(chunkProcessorProvider);
        androidx.lifecycle.g_2 sessionStarterProvider = new SessionStarterFactory(this.dispatcher, this.cacheLoader, chunkProcessorProvider, this.readerCache);
        sessionStarterProvider = sessionStarterProvider instanceof CachingProvider ? sessionStarterProvider : new CachingProvider(sessionStarterProvider);
        // Gathers nine nodes, including the dispatcher, the pending queue and the pipeline and
        // session nodes built just above, into one node that the prefetch worker depends on.
        kf chunkPipelineBundle = new kf(this.dispatcher, this.pendingQueue, resultPipelineProvider, keepAliveProvider, cacheLoaderKeyProvider, chunkInitPipelineProvider, chunkPipelineProvider, chunkExecutorProvider, sessionStarterProvider);
        androidx.lifecycle.g_2 chunkPipelineBundleProvider = (Object) chunkPipelineBundle instanceof CachingProvider ? chunkPipelineBundle : new CachingProvider(chunkPipelineBundle);
        androidx.lifecycle.g_2 intersectionOptionsProvider = androidx.lifecycle.x.E;
        intersectionOptionsProvider = intersectionOptionsProvider instanceof CachingProvider ? intersectionOptionsProvider : new CachingProvider(intersectionOptionsProvider);
        androidx.lifecycle.g_2 backgroundDecoderProvider = Defaults.BACKGROUND_DECODER;
        backgroundDecoderProvider = backgroundDecoderProvider instanceof CachingProvider ? backgroundDecoderProvider : new CachingProvider(backgroundDecoderProvider);
        // Depends on `pendingQueue`, and then becomes the target of `resultSink`, so results feed
        // back into the queue side of the graph.
        PrefetchWorkerProvider prefetchWorker = new PrefetchWorkerProvider(this.storage, this.dispatcher, chunkPipelineBundleProvider, this.pendingQueue, this.clock, intersectionOptionsProvider, this.defaultConfig, backgroundDecoderProvider, this.cacheWriter);
        androidx.lifecycle.g_2 prefetchWorkerBundleProvider = (Object) prefetchWorker instanceof CachingProvider ? prefetchWorker : new CachingProvider(prefetchWorker);
        // A `DelegateProvider` may be given a target only once; assigning it again throws
        // `IllegalStateException`.
        if (((DelegateProvider) this.resultSink).delegate != null) {
            throw new IllegalStateException();
        }
        ((DelegateProvider) this.resultSink).delegate = prefetchWorkerBundleProvider;
        // Takes `resultSink` now that the sink points at the prefetch worker, and itself becomes
        // part of the pending queue's target.
        androidx.lifecycle.g_2 queueEntry = new QueueEntryProvider(this.scheduler, this.resultSink, this.clock, this.storage, storageDelegateProvider, this.defaultConfig, this.cacheWriter);
        queueEntry = queueEntry instanceof CachingProvider ? queueEntry : new CachingProvider(queueEntry);
        // Target for `pendingQueue`; it completes the cycle pendingQueue → this node → queue entry
        // → resultSink → prefetch worker → pendingQueue, which the two placeholders make
        // buildable.
        androidx.lifecycle.g_2 pendingQueueProvider = new ki(this.storage, this.fetcher, queueEntry, 4);
        pendingQueueProvider = pendingQueueProvider instanceof CachingProvider ? pendingQueueProvider : new CachingProvider(pendingQueueProvider);
        // Same single-assignment guard as for the result sink; both slots are filled before the
        // constructor goes on.
        if (((DelegateProvider) this.pendingQueue).delegate != null) {
            throw new IllegalStateException();
        }
        ((DelegateProvider) this.pendingQueue).delegate = pendingQueueProvider;
        ModuleComponentProvider clientModuleProvider = new ModuleComponentProvider(this.storage, 2);
        androidx.lifecycle.g_2 okHttpClientProvider = (Object) clientModuleProvider instanceof CachingProvider ? clientModuleProvider : new CachingProvider(clientModuleProvider);
        // Takes ten dependencies, including both filled placeholders, the client module node and
        // the intersection options node.
        androidx.lifecycle.g_2 requestPreprocessorProvider = new RequestPreprocessorFactory(this.cacheLoader, this.pendingQueue, this.resultSink, okHttpClientProvider, this.dispatcher, this.clock, intersectionOptionsProvider, this.defaultConfig, this.readerCache, this.cacheWriter);
        requestPreprocessorProvider = requestPreprocessorProvider instanceof CachingProvider ? requestPreprocessorProvider : new CachingProvider(requestPreprocessorProvider);
        // The binding is created but not stored.
        new PreprocessorBinding(requestPreprocessorProvider, this.storage, 10);
        androidx.lifecycle.g_2 httpClientProvider = new ModuleBinding(this.storage, 1);
        httpClientProvider = httpClientProvider instanceof CachingProvider ? httpClientProvider : new CachingProvider(httpClientProvider);
        // Built last, after both placeholders are filled, so every node it reaches is fully wired.
        FourDependencyProvider finalChainProvider = new FourDependencyProvider(this.storage, this.cacheLoader, requestPreprocessorProvider, httpClientProvider, 0);
        this.finalChain = (Object) finalChainProvider instanceof CachingProvider ? finalChainProvider : new CachingProvider(finalChainProvider);
    }
}
