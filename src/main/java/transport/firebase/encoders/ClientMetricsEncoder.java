/*
 * Builds four field descriptors once, when the class loads. Each one carries its Protobuf number
 * in an unmodifiable map. encode then passes the four ClientMetrics fields to the encoder context
 * in descriptor-number order. The encoder keeps no instance state, so the single shared instance
 * serves every call, and each nested value is written however the context handles its type.
 */
package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a ClientMetrics by writing its fields under the window, logSourceMetrics,
 * globalMetrics and appNamespace descriptors, numbered 1 to 4.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance can be shared by all callers.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        // Each number goes into a copied, unmodifiable map under Protobuf.class, so later changes to
        // the local map cannot reach the descriptor.
        ProtobufImpl windowTag = new ProtobufImpl(1);
        HashMap windowProperties = new HashMap<>();
        windowProperties.put(Protobuf.class, windowTag);
        windowDescriptor = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
        ProtobufImpl logSourceMetricsTag = new ProtobufImpl(2);
        HashMap logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(Protobuf.class, logSourceMetricsTag);
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
        ProtobufImpl globalMetricsTag = new ProtobufImpl(3);
        HashMap globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(Protobuf.class, globalMetricsTag);
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
        ProtobufImpl appNamespaceTag = new ProtobufImpl(4);
        HashMap appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(Protobuf.class, appNamespaceTag);
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value or context type throws ClassCastException. A null value fails when
        // metrics.window is read, before anything has been added.
        ClientMetrics metrics = (ClientMetrics) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Values are added in order 1 to 4, and whatever add returns is ignored. window,
        // logSourceMetrics and globalMetrics are passed as objects, so their own encoding is left
        // to the context.
        encoderContext.add(windowDescriptor, metrics.window);
        encoderContext.add(logSourceMetricsDescriptor, metrics.logSourceMetrics);
        encoderContext.add(globalMetricsDescriptor, metrics.globalMetrics);
        encoderContext.add(appNamespaceDescriptor, metrics.appNamespace);
    }
}
