/*
 * maze.c - the maze engine of libbrabelio: a random maze per level, the movers (0 companion,
 * 1 player, 2 monster, then wanderers) with their paths, the emoji decorations, the
 * collectable items and the player's marks.
 *
 * Coordinates: the engine keeps cells as indices into a side x side grid (maze coordinates).
 * The Java side speaks view coordinates: view (0,0) is maze cell (org_x, org_y), x grows right
 * and y grows down. The view shows x in [-view_a, view_a] and y in [-view_b, view_b]; the
 * origin scrolls so the player stays within the middle half of it. Cells outside the maze are
 * walls.
 *
 * Threads: SetRandomPath runs on background threads while the main thread reads and walks, so
 * every entry point that touches the state holds one mutex.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <string.h>
#include <time.h>

#define MAX_HALF 25                 /* largest maze half-size, reported by GetMazeMaximum */
#define MAX_SIDE (2 * MAX_HALF + 1)
#define MAX_CELLS (MAX_SIDE * MAX_SIDE)
#define MAX_MOVERS 16
#define MAX_TYPES 64
#define MAX_PICKS 64
#define PLAYER 1

#define JNI(type, name) JNIEXPORT type JNICALL Java_brabelio_mazealley_MyApp_##name

typedef struct {
    int cell;                       /* maze cell, -1 while unplaced */
    int path[MAX_CELLS];            /* cells still to walk: path[pos] .. path[len - 1] */
    int len, pos;
} Mover;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int game_ready, maze_ready;
static int mover_count, deco_types, view_a, view_b;
static int variants[MAX_TYPES];     /* variant count of each emoji type */
static int pick_type[MAX_PICKS], pick_variant[MAX_PICKS], pick_count;

static int level, side, org_x, org_y, center, exit_cell;
static uint32_t rng, maze_seed;
static unsigned char open_cell[MAX_CELLS], marked[MAX_CELLS], quad[MAX_CELLS], item[MAX_CELLS];
static short emoji_type[MAX_CELLS], emoji_index[MAX_CELLS];    /* type -1: no emoji */
static Mover movers[MAX_MOVERS];
static int dist[MAX_CELLS], prev_cell[MAX_CELLS], queue[MAX_CELLS];

/* xorshift32: small, and the same on every architecture. */
static uint32_t next_random(void)
{
    rng ^= rng << 13;
    rng ^= rng >> 17;
    rng ^= rng << 5;
    return rng;
}

static int random_below(int n)
{
    return n > 0 ? (int)(next_random() % (uint32_t)n) : 0;
}

/* A stable number per maze cell, different for every maze. */
static uint32_t cell_hash(int cell)
{
    uint32_t h = ((uint32_t)cell * 2654435761u) ^ maze_seed;
    h ^= h >> 15;
    h *= 2246822519u;
    h ^= h >> 13;
    return h;
}

/* The maze cell at view (x, y), or -1 outside the maze or before one is built. */
static int view_cell(int x, int y)
{
    long long mx = (long long)x + org_x, my = (long long)y + org_y;
    if (!maze_ready || mx < 0 || my < 0 || mx >= side || my >= side) return -1;
    return (int)(my * side + mx);
}

static int is_open(int cell)
{
    return cell >= 0 && open_cell[cell];
}

static Mover *mover(int i)
{
    return maze_ready && i >= 0 && i < mover_count ? &movers[i] : NULL;
}

/* Scrolls the view so the player stays within the middle half of it. */
static void follow_player(void)
{
    int px = movers[PLAYER].cell % side - org_x, py = movers[PLAYER].cell / side - org_y;
    int kx = view_a / 2, ky = view_b / 2;
    if (px > kx) org_x += px - kx;
    if (px < -kx) org_x += px + kx;
    if (py > ky) org_y += py - ky;
    if (py < -ky) org_y += py + ky;
}

/* Breadth-first search over open cells from start: fills dist (-1: unreached) and prev_cell. */
static void search(int start)
{
    static const int dx[4] = {1, -1, 0, 0}, dy[4] = {0, 0, 1, -1};
    int head = 0, tail = 0;
    for (int c = 0; c < side * side; c++) dist[c] = -1;
    dist[start] = 0;
    queue[tail++] = start;
    while (head < tail) {
        int c = queue[head++], x = c % side, y = c / side;
        for (int d = 0; d < 4; d++) {
            int nx = x + dx[d], ny = y + dy[d], n = ny * side + nx;
            if (nx < 0 || ny < 0 || nx >= side || ny >= side) continue;
            if (!open_cell[n] || dist[n] >= 0) continue;
            dist[n] = dist[c] + 1;
            prev_cell[n] = c;
            queue[tail++] = n;
        }
    }
}

/* Gives m the shortest path to target; false for a wall or an unreachable cell. */
static int set_path(Mover *m, int target)
{
    if (!is_open(target) || m->cell < 0) return 0;
    search(m->cell);
    if (dist[target] < 0) return 0;
    m->len = dist[target];
    m->pos = 0;
    for (int c = target, k = m->len; k > 0; c = prev_cell[c]) m->path[--k] = c;
    return 1;
}

static int on_player_path(int cell)
{
    const Mover *p = &movers[PLAYER];
    for (int k = p->pos; k < p->len; k++) if (p->path[k] == cell) return 1;
    return 0;
}

/* Moves the player one cell when it is open; a manual step ends any auto walk. */
static int step_player(int dx, int dy)
{
    Mover *p = mover(PLAYER);
    if (!p || (dx == 0 && dy == 0)) return 0;
    int x = p->cell % side + dx, y = p->cell / side + dy;
    if (x < 0 || y < 0 || x >= side || y >= side || !open_cell[y * side + x]) return 0;
    p->cell = y * side + x;
    p->len = p->pos = 0;
    follow_player();
    return 1;
}

/* Recursive backtracker on the odd cells, then a few extra openings make some loops. */
static void carve(int half)
{
    static const int dx[4] = {2, -2, 0, 0}, dy[4] = {0, 0, 2, -2};
    int top = 0;
    side = 2 * half + 1;
    memset(open_cell, 0, sizeof open_cell);
    center = half * side + half;
    open_cell[center] = 1;
    queue[top++] = center;          /* the queue serves as the backtracking stack */
    while (top > 0) {
        int c = queue[top - 1], x = c % side, y = c / side, options[4], n = 0;
        for (int d = 0; d < 4; d++) {
            int nx = x + dx[d], ny = y + dy[d];
            if (nx > 0 && ny > 0 && nx < side - 1 && ny < side - 1
                    && !open_cell[ny * side + nx]) options[n++] = d;
        }
        if (n == 0) {
            top--;
            continue;
        }
        int d = options[random_below(n)];
        open_cell[(y + dy[d] / 2) * side + x + dx[d] / 2] = 1;
        queue[top] = (y + dy[d]) * side + x + dx[d];
        open_cell[queue[top++]] = 1;
    }
    for (int k = side / 4; k > 0; k--) {
        /* a wall between two rooms has one odd and one even coordinate */
        int x = 1 + random_below(side - 2), y = 1 + random_below(side - 2);
        if ((x + y) % 2 == 1) open_cell[y * side + x] = 1;
    }
}

/* A random open cell at path distance lo..hi from the centre (dist holds the centre's search)
   that is not the centre, the exit, an item's or a mover's cell; -1 when there is none. */
static int pick_cell(int lo, int hi)
{
    int found = -1, seen = 0;
    for (int c = 0; c < side * side; c++) {
        if (dist[c] < lo || dist[c] > hi || c == center || c == exit_cell || item[c]) continue;
        int taken = 0;
        for (int i = 0; i < mover_count; i++) taken |= movers[i].cell == c;
        if (!taken && random_below(++seen) == 0) found = c;
    }
    return found;
}

/* Emoji decorations: walls often carry one, open cells sometimes small corner copies; then a
   few collectable items on open cells. The centre and the exit stay bare. */
static void decorate(void)
{
    int usable[MAX_TYPES], n = 0, wall_types[3], path_types[2];
    for (int c = 0; c < side * side; c++) {
        emoji_type[c] = -1;
        quad[c] = item[c] = 0;
    }
    for (int t = 0; t < deco_types; t++) if (variants[t] > 0) usable[n++] = t;
    if (n > 0) {
        for (int k = 0; k < 3; k++) wall_types[k] = usable[random_below(n)];
        for (int k = 0; k < 2; k++) path_types[k] = usable[random_below(n)];
        for (int c = 0; c < side * side; c++) {
            int r = random_below(10), t;
            if (c == center || c == exit_cell) continue;
            if (!open_cell[c] && r < 6) t = wall_types[r % 3];
            else if (open_cell[c] && r == 0) t = path_types[random_below(2)];
            else continue;
            emoji_type[c] = (short)t;
            emoji_index[c] = (short)random_below(variants[t]);
            quad[c] = open_cell[c] || r >= 4;
        }
    }
    int items = 2 + level / 2;
    for (int k = 0; pick_count > 0 && k < (items < 8 ? items : 8); k++) {
        int c = pick_cell(2, MAX_CELLS), p = random_below(pick_count);
        if (c < 0) break;
        item[c] = 1;
        quad[c] = 0;
        emoji_type[c] = (short)pick_type[p];
        emoji_index[c] = (short)pick_variant[p];
    }
}

/* A new maze: the half-size grows by 2 per level (odd, so the centre is a room) up to
   MAX_HALF; the exit is the open cell farthest by path from the centre. */
static void build_maze(int lvl)
{
    int steps = lvl < 1 ? 1 : lvl > MAX_HALF ? MAX_HALF : lvl;
    int half = 3 + 2 * steps, far = 0;
    if (half > MAX_HALF) half = MAX_HALF;
    if (rng == 0) {
        struct timespec t;
        clock_gettime(CLOCK_REALTIME, &t);
        rng = ((uint32_t)t.tv_sec * 1000003u) ^ (uint32_t)t.tv_nsec;
        if (rng == 0) rng = 1;
    }
    maze_seed = next_random();
    level = lvl;
    carve(half);
    search(center);
    exit_cell = center;
    for (int c = 0; c < side * side; c++) {
        if (dist[c] > far) {
            far = dist[c];
            exit_cell = c;
        }
    }
    memset(item, 0, sizeof item);
    for (int i = 0; i < mover_count; i++) {
        movers[i].cell = -1;
        movers[i].len = movers[i].pos = 0;
    }
    movers[PLAYER].cell = center;
    /* companion close to the player, monster in the far half, wanderers anywhere else */
    for (int i = 0; i < mover_count; i++) {
        if (i == PLAYER) continue;
        int c = i == 0 ? pick_cell(1, 3) : i == 2 ? pick_cell(far / 2, far) : pick_cell(2, far);
        movers[i].cell = c >= 0 ? c : center;
    }
    memset(marked, 0, sizeof marked);
    decorate();
    org_x = org_y = half;
    maze_ready = 1;
}

enum { Q_PATH, Q_EXIT, Q_EMOJI, Q_TYPE, Q_INDEX, Q_QUAD, Q_ITEM, Q_MARK, Q_AUTO, Q_SIZE };

/* One answer about the cell at view (x, y); 0 outside the maze. */
static int cell_query(int x, int y, int what)
{
    int r = 0;
    pthread_mutex_lock(&lock);
    int c = view_cell(x, y);
    if (c >= 0) {
        switch (what) {
        case Q_PATH: r = open_cell[c]; break;
        case Q_EXIT: r = c == exit_cell; break;
        case Q_EMOJI: r = emoji_type[c] >= 0; break;
        case Q_TYPE: r = emoji_type[c] >= 0 ? emoji_type[c] : 0; break;
        case Q_INDEX: r = emoji_type[c] >= 0 ? emoji_index[c] : 0; break;
        case Q_QUAD: r = emoji_type[c] >= 0 && quad[c]; break;
        case Q_ITEM: r = item[c]; break;
        case Q_MARK: r = marked[c]; break;
        case Q_AUTO: r = on_player_path(c); break;
        case Q_SIZE: r = (int)(cell_hash(c) & 0x7fffffffu); break;
        }
    }
    pthread_mutex_unlock(&lock);
    return r;
}

enum { M_X, M_Y, M_NEXT_X, M_NEXT_Y, M_HAS_NEXT, M_STEPS };

/* One answer about mover i, in view coordinates; 0 for an unknown mover. */
static int mover_query(int i, int what)
{
    int r = 0;
    pthread_mutex_lock(&lock);
    const Mover *m = mover(i);
    if (m && m->cell >= 0) {
        int next = m->pos < m->len ? m->path[m->pos] : m->cell;
        switch (what) {
        case M_X: r = m->cell % side - org_x; break;
        case M_Y: r = m->cell / side - org_y; break;
        case M_NEXT_X: r = next % side - org_x; break;
        case M_NEXT_Y: r = next / side - org_y; break;
        case M_HAS_NEXT: r = m->pos < m->len; break;
        case M_STEPS: r = m->len - m->pos; break;
        }
    }
    pthread_mutex_unlock(&lock);
    return r;
}

JNI(void, InitializeGame)(JNIEnv *env, jclass cls, jint movers_n, jint types, jint a, jint b)
{
    pthread_mutex_lock(&lock);
    mover_count = movers_n < PLAYER + 1 ? PLAYER + 1
            : movers_n > MAX_MOVERS ? MAX_MOVERS : movers_n;
    int type_count = types < 0 ? 0 : types > MAX_TYPES ? MAX_TYPES : types;
    /* the last mover_count types are the movers' own faces (GameState.itemTypes), so the
       decorations come from the types before them */
    deco_types = type_count > mover_count ? type_count - mover_count : type_count;
    view_a = a < 0 ? 0 : a;
    view_b = b < 0 ? 0 : b;
    memset(variants, 0, sizeof variants);
    pick_count = 0;
    maze_ready = 0;
    game_ready = 1;
    pthread_mutex_unlock(&lock);
}

JNI(void, SetRandMaximum)(JNIEnv *env, jclass cls, jint type, jint count)
{
    pthread_mutex_lock(&lock);
    if (type >= 0 && type < MAX_TYPES) {
        variants[type] = count < 0 ? 0 : count > 32767 ? 32767 : count;
    }
    pthread_mutex_unlock(&lock);
}

JNI(void, AddPickItem)(JNIEnv *env, jclass cls, jint type, jint variant)
{
    pthread_mutex_lock(&lock);
    if (type >= 0 && type < MAX_TYPES && variant >= 0 && variant < variants[type]
            && pick_count < MAX_PICKS) {
        pick_type[pick_count] = type;
        pick_variant[pick_count++] = variant;
    }
    pthread_mutex_unlock(&lock);
}

JNI(jint, GetMazeMaximum)(JNIEnv *env, jclass cls)
{
    return MAX_HALF;
}

/* The second argument (always 1) and the player level (equal to the level in the game's
   calls) do not change the maze. Nothing is built before InitializeGame. */
JNI(void, InitializeMaze)(JNIEnv *env, jclass cls, jint lvl, jint unused, jint player_level)
{
    pthread_mutex_lock(&lock);
    if (game_ready) build_maze(lvl);
    pthread_mutex_unlock(&lock);
}

JNI(jint, GetMazeLevel)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int r = maze_ready ? level : 0;
    pthread_mutex_unlock(&lock);
    return r;
}

JNI(jint, GetCenterX)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int r = maze_ready ? center % side - org_x : 0;
    pthread_mutex_unlock(&lock);
    return r;
}

JNI(jint, GetCenterY)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int r = maze_ready ? center / side - org_y : 0;
    pthread_mutex_unlock(&lock);
    return r;
}

JNI(jboolean, IsMazePath)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_PATH) != 0;
}

JNI(jboolean, IsMazeExit)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_EXIT) != 0;
}

JNI(jboolean, HasEmoji)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_EMOJI) != 0;
}

JNI(jint, GetEmojiType)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_TYPE);
}

JNI(jint, GetEmojiIndex)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_INDEX);
}

JNI(jboolean, IsQuadSize)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_QUAD) != 0;
}

JNI(jboolean, HasItem)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_ITEM) != 0;
}

JNI(jboolean, IsMarkPath)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_MARK) != 0;
}

JNI(jboolean, IsAutoPath)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_AUTO) != 0;
}

JNI(jint, GetRandomSize)(JNIEnv *env, jclass cls, jint x, jint y)
{
    return cell_query(x, y, Q_SIZE);
}

JNI(void, SetMazeMark)(JNIEnv *env, jclass cls, jint x, jint y)
{
    pthread_mutex_lock(&lock);
    int c = view_cell(x, y);
    if (c >= 0) marked[c] = 1;
    pthread_mutex_unlock(&lock);
}

JNI(void, CleanMazePath)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    memset(marked, 0, sizeof marked);
    movers[PLAYER].len = movers[PLAYER].pos = 0;
    pthread_mutex_unlock(&lock);
}

JNI(void, RemovePickItem)(JNIEnv *env, jclass cls, jint x, jint y)
{
    pthread_mutex_lock(&lock);
    int c = view_cell(x, y);
    if (c >= 0 && item[c]) {
        item[c] = quad[c] = 0;
        emoji_type[c] = -1;
    }
    pthread_mutex_unlock(&lock);
}

JNI(jint, GetMazeX)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_X);
}

JNI(jint, GetMazeY)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_Y);
}

JNI(jint, GetNextX)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_NEXT_X);
}

JNI(jint, GetNextY)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_NEXT_Y);
}

JNI(jboolean, HasPathNext)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_HAS_NEXT) != 0;
}

JNI(jint, GetAutoSteps)(JNIEnv *env, jclass cls, jint i)
{
    return mover_query(i, M_STEPS);
}

JNI(void, AutoWalk)(JNIEnv *env, jclass cls, jint i)
{
    pthread_mutex_lock(&lock);
    Mover *m = mover(i);
    if (m && m->pos < m->len) {
        m->cell = m->path[m->pos++];
        if (i == PLAYER) follow_player();
    }
    pthread_mutex_unlock(&lock);
}

JNI(void, StopWalk)(JNIEnv *env, jclass cls, jint i)
{
    pthread_mutex_lock(&lock);
    Mover *m = mover(i);
    if (m) m->len = m->pos = 0;
    pthread_mutex_unlock(&lock);
}

/* Toward mover t, or toward a random open cell when t < 0. A wanderer (t < 0) that still has
   steps left keeps its trip: the game asks again every frame until it arrives. */
JNI(void, SetRandomPath)(JNIEnv *env, jclass cls, jint i, jint t)
{
    pthread_mutex_lock(&lock);
    Mover *m = mover(i), *target = t >= 0 ? mover(t) : NULL;
    if (m && target) {
        set_path(m, target->cell);
    } else if (m && t < 0 && m->pos >= m->len) {
        for (int tries = 0; tries < 100; tries++) {
            int c = random_below(side * side);
            if (open_cell[c] && c != m->cell && set_path(m, c)) break;
        }
    }
    pthread_mutex_unlock(&lock);
}

/* The flag (passed false by the game) has no effect: the path is always the shortest one. */
JNI(jboolean, SetAutoPath)(JNIEnv *env, jclass cls, jint i, jint x, jint y, jboolean flag)
{
    pthread_mutex_lock(&lock);
    Mover *m = mover(i);
    int ok = m && set_path(m, view_cell(x, y));
    pthread_mutex_unlock(&lock);
    return ok != 0;
}

JNI(jboolean, AddMainX)(JNIEnv *env, jclass cls, jint d)
{
    pthread_mutex_lock(&lock);
    int ok = step_player((d > 0) - (d < 0), 0);
    pthread_mutex_unlock(&lock);
    return ok != 0;
}

JNI(jboolean, AddMainY)(JNIEnv *env, jclass cls, jint d)
{
    pthread_mutex_lock(&lock);
    int ok = step_player(0, (d > 0) - (d < 0));
    pthread_mutex_unlock(&lock);
    return ok != 0;
}
