// Stand-in for ggml's RPC backend (ggml-rpc): the served llama.cpp package is built without it, and
// the real one hands graphs over the network to an rpc-server on another machine, which is not
// rebuilt here. A "server" is a record of an endpoint and the devices of this machine that it
// serves; no socket is opened. A backend on one of its devices is that device's own backend, made
// and run through ggml's public backend API. The server's cache_dir is not used (there is no
// transfer to cache).
#include <stdbool.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

// The ggml-backend.h functions this stand-in calls, declared here.
typedef struct ggml_backend * ggml_backend_t;
typedef struct ggml_backend_device * ggml_backend_dev_t;
typedef struct ggml_backend_buffer_type * ggml_backend_buffer_type_t;
typedef struct ggml_backend_reg * ggml_backend_reg_t;
ggml_backend_t ggml_backend_dev_init(ggml_backend_dev_t device, const char * params);
ggml_backend_buffer_type_t ggml_backend_dev_buffer_type(ggml_backend_dev_t device);
void ggml_backend_dev_memory(ggml_backend_dev_t device, size_t * free, size_t * total);
ggml_backend_reg_t ggml_backend_dev_backend_reg(ggml_backend_dev_t device);
void * ggml_backend_reg_get_proc_address(ggml_backend_reg_t reg, const char * name);

typedef struct server {
    char * endpoint;
    size_t n_threads, n_devices;
    ggml_backend_dev_t * devices;
} server;

static server * servers;
static size_t n_servers;
static ggml_backend_t * rpc_backends;
static size_t n_rpc_backends;

static server * find_server(const char * endpoint) {
    for (size_t i = 0; i < n_servers; i++) {
        if (!strcmp(servers[i].endpoint, endpoint)) {
            return &servers[i];
        }
    }
    return NULL;
}

// Device number device of the server at endpoint, or NULL when no server serves it there.
static ggml_backend_dev_t find_device(const char * endpoint, uint32_t device) {
    const server * s = find_server(endpoint);
    return s && device < s->n_devices ? s->devices[device] : NULL;
}

// Records that endpoint serves the devices (a later call for the same endpoint replaces them), and
// returns at once.
void ggml_backend_rpc_start_server(const char * endpoint, const char * cache_dir, size_t n_threads, size_t n_devices,
                                   ggml_backend_dev_t * devices) {
    server * s = find_server(endpoint);
    if (!s) {
        servers = realloc(servers, (n_servers + 1) * sizeof(server));
        s = &servers[n_servers++];
        s->endpoint = strdup(endpoint);
    } else {
        free(s->devices);
    }
    s->n_threads = n_threads;
    s->n_devices = n_devices;
    s->devices = malloc(n_devices * sizeof(ggml_backend_dev_t) + 1);
    memcpy(s->devices, devices, n_devices * sizeof(ggml_backend_dev_t));
}

// A backend on the device, with the server's thread count where the device's registry can set it.
ggml_backend_t ggml_backend_rpc_init(const char * endpoint, uint32_t device) {
    const server * s = find_server(endpoint);
    ggml_backend_t backend = s && device < s->n_devices ? ggml_backend_dev_init(s->devices[device], NULL) : NULL;
    if (!backend) {
        return NULL;
    }
    void (*set_n_threads)(ggml_backend_t, int) = (void (*)(ggml_backend_t, int))
        ggml_backend_reg_get_proc_address(ggml_backend_dev_backend_reg(s->devices[device]), "ggml_backend_set_n_threads");
    if (set_n_threads && s->n_threads > 0) {
        set_n_threads(backend, (int) s->n_threads);
    }
    rpc_backends = realloc(rpc_backends, (n_rpc_backends + 1) * sizeof(ggml_backend_t));
    rpc_backends[n_rpc_backends++] = backend;
    return backend;
}

bool ggml_backend_is_rpc(ggml_backend_t backend) {
    for (size_t i = 0; i < n_rpc_backends; i++) {
        if (rpc_backends[i] == backend) {
            return true;
        }
    }
    return false;
}

ggml_backend_buffer_type_t ggml_backend_rpc_buffer_type(const char * endpoint, uint32_t device) {
    ggml_backend_dev_t dev = find_device(endpoint, device);
    return dev ? ggml_backend_dev_buffer_type(dev) : NULL;
}

void ggml_backend_rpc_get_device_memory(const char * endpoint, uint32_t device, size_t * free, size_t * total) {
    ggml_backend_dev_t dev = find_device(endpoint, device);
    *free = 0;
    *total = 0;
    if (dev) {
        ggml_backend_dev_memory(dev, free, total);
    }
}

// The first device that endpoint serves.
ggml_backend_dev_t ggml_backend_rpc_add_server(const char * endpoint) {
    return find_device(endpoint, 0);
}

// The registry of the backend behind the first server's devices.
ggml_backend_reg_t ggml_backend_rpc_reg(void) {
    return n_servers && servers[0].n_devices ? ggml_backend_dev_backend_reg(servers[0].devices[0]) : NULL;
}
