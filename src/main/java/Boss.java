/*
 * Runs per-frame logic, scripted events and drawing for game sprites, choosing behaviour by the
 * numeric type field. update() handles the short-lived types. Negative types count timer and
 * remove themselves; effect types wait for their animation; pickups go into the inventory or
 * equipment. Types 17 to 20 toggle GameCanvas wander. runFunction(2) drives updateBehavior(), a
 * boss state machine in state with states 0 to 7, plus a separate show-attack-hide cycle for
 * non-boss types. The timer field is shared by update, updateBehavior, paintTarget and
 * paintStatus, and reset() clears it together with shown and the health bar.
 */
import javax.microedition.lcdui.Graphics;

public final class Boss extends Entity {

	/**
	 * Runs after Entity.update(). Each type either returns early to stay alive, or reaches the
	 * reset() at the end to remove itself; any type not listed returns untouched.
	 */
	public void update() {
        super.update();

        // Timer counts 1, 2, … each update and these types reset on the update where it reaches 6,
        // so they last six updates; type -4 below lasts eleven.
        if (type == -2 || type == -3 || type == -8) {
            timer++;
            if (timer > 5)
                reset();
            return;
        }

        if (type == -4) {
            timer++;
            if (timer > 10)
                reset();
            return;
        }

        // Moves at speed 2560 and spawns a type-17 sprite on even timer values 2, 4, 6, 8 and 10,
        // so five in all. On timer 10 it also stops and resets.
        if (type == -5) {
            timer++;
            setSpeed(2560);

            if (timer % 2 == 0)
                GameCanvas.spawnSpriteAt(-1, -1, 17, (byte) 0, 0, 16, (byte) 0, posX, posY);

            if (timer > 9) {
                setSpeed(0);
                reset();
            }
            return;
        }

        // These types end through the shared reset() below as soon as their animation is done.
        if (type == 9
                || type == 14
                || type == 16
                || type == 24
                || type == 25
                || type == 26) {
            if (!animDone)
                return;
        } else if (type == 17) {
            // Once the animation ends, type 17 removes itself and turns wander off again, whatever
            // its subType.
            if (animDone) {
                this.reset();
                GameCanvas.setWander(false);
                return;
            }

            if (subType == 0) {
                if (animFrame == 0) {
                    // Scans sprite slots 1 to 47 on animation frame 0. The cast requires every
                    // in-use slot in that range to hold a Boss.
                    for (int i = 1; i < 48; i++) {
                        if (GameCanvas.sprites[i].inUse == true) {
                            Boss boss = (Boss) GameCanvas.sprites[i];
                            if (boss.isActive() == true) {
                                if (isTouching(
                                        boss,
                                        3) == true) {
                                    // Turns each touched active boss to the direction opposite the
                                    // player's, in eight-way steps: player direction 6 gives (6 +
                                    // 4) & 7 = 2.
                                    boss.setDirection(
                                            (byte) ((GameCanvas.player.getDirection() + 4) & 7));
                                    Sprites.addEffect(boss, 24);
                                }
                            }
                        }
                    }
                }
                return;
            } else if (subType == 1) {
                // Wander is switched on at frame 4 and stays on until the animation ends and the
                // block above turns it off.
                if (animFrame == 4)
                    GameCanvas.setWander(true);
                return;
            } else if (subType == 2) {
                // A hit on frame 0 damages the player and removes this sprite at once. Otherwise,
                // flag 0x4000 makes it fall through to the reset below.
                if (animFrame == 0) {
                    if (this.isTouching(GameCanvas.player, 2)) {
                        System.out.println("BOSS fire state2 = " + param);
                        Sprites.damagePlayer(this);
                        reset();
                    }
                }
                if ((flags & 0x4000) == 0)
                    return;
            } else
                return;
        } else if (type == 18 || type == 19 || type == 20) {
            if (animDone) {
                // A type 19 with a nonzero subType stays in place after its animation ends, and
                // leaves wander as it is.
                if (type != 19 || subType == 0) {
                    this.reset();
                    GameCanvas.setWander(false);
                }
                return;
            } else {
                if (type == 18) {
                    if (animFrame == 1)
                        GameCanvas.setWander(true);
                } else if (type == 19) {
                    if (subType == 0 && animFrame == 5)
                        GameCanvas.setWander(true);
                } else if (type == 20) {
                    if (animFrame == 1)
                        GameCanvas.setWander(true);
                }
            }
            return;
        } else if (type == -6 || type == -7) {
            // Pickups reset after 101 updates if never collected; paintTarget blinks them from
            // timer 81.
            timer++;
            if (timer > 100)
                reset();

            if (this.isTouching(GameCanvas.player, 1)) {
                boolean taken;
                if (type == -6)
                    taken = Sprites.inventory.addItem((byte) subType);
                else
                    taken = Sprites.addEquipment((byte) subType, false);

                // The notice code is 1 or 3 for inventory items and 2 or 4 for equipment, the
                // lower one when taken. A refused pickup stays and repeats the notice on every
                // update the player still touches it.
                Sprites.notifyPickup(
                    type == -6
                        ? (taken ? (byte) 1 : (byte) 3)
                        : (taken ? (byte) 2 : (byte) 4),
                    subType);

                if (taken)
                    reset();
            }
            return;
        } else if (type == 32) {
            // Type 32 moves at speed 1792. Touching the player damages them and falls through to
            // reset; so does flag 0x4000 without a hit.
            setSpeed(1792);
            if (this.isTouching(GameCanvas.player, 1))
                Sprites.damagePlayer(this);
            else if ((flags & 0x4000) == 0)
                return;
        } else if (type == 33) {
            if (!animDone)
                return;
        } else if (type == -9) {
            // Same five-spawn cycle as type -5, but the spawned sprites take subType 2 and carry
            // this sprite's param.
            timer++;
            setSpeed(2560);

            if (timer % 2 == 0)
                GameCanvas.spawnSpriteAt(-1, -1, 17, (byte) 2, 0, 16, param, posX, posY);

            if (timer > 9) {
                setSpeed(0);
                reset();
            }
            return;
        } else
            return;

        // Shared exit for the branches above that did not return.
        reset();
    }

    /**
     * Only answers true while the player's subType is 36. A type 32 that is attacked this way also
     * removes itself before reporting true.
     */
    public boolean canAttack() {
        if (GameCanvas.player.subType == 36) {
            if (this.isBoss() == true)
                return true;
            else if (type == 32) {
                reset();
                return true;
            }
        }

        return false;
    }

    /**
     * Type 31 counts as a boss only on level 10, so isActive, canAttack and init treat it
     * differently elsewhere.
     */
    public boolean isBoss() {
        if (type == 15 || type == 27
                || type == 28 || type == 29
                || type == 30)
            return true;
        else if (GameRenderer.levelId == 10 && type == 31)
            return true;
        else
            return false;
    }

    public boolean isActive() {
        // A boss whose subType is 15 is reported inactive, so the type 17 push in update() skips
        // it.
        if (this.isBoss() == true) {
            if (subType == 15)
                return false;
            else
                return true;
        } else
            return false;
    }

    /**
     * Dispatches a numbered event. Events 0, 1 and 4 only ever set flag 0x20, and only when their
     * condition holds.
     */
    public void runFunction(byte event) {
        switch (event) {
            case 0 :
                if (param == 0)
                    flags |= 0x20;
                break;

            case 1 :
                // Sets the flag only when the player's hit test against this sprite succeeds while
                // the player is on subType 15, frame 2.
                if (GameCanvas.player.hitTest(
                            this,
                            27,
                            20,
                            27,
                            15)
                        == true) {

                    if (GameCanvas.player.subType == 15
                            && GameCanvas.player.animFrame == 2) {

                        flags |= 0x20;
                    }

                }
                break;

            case 2 :
                // This is the path that advances updateBehavior(): one step() and one behaviour
                // tick per call while a scene runs, and a halt otherwise.
                if (GameCanvas.isSceneRunning()) {
                    step();
                    updateBehavior();
                } else
                    halt();
                break;

            case 3 :
                Sprites.triggerEvent((byte) 8);
                break;

            case 4 :
                // On levels 7 and 10 the flag is set once no scene object of type 29 or 31,
                // respectively, remains.
                if (GameRenderer.levelId == 7) {
                    if (GameCanvas.findSceneObject((byte) 29) == null)
                        flags |= 0x20;
                } else if (GameRenderer.levelId == 10) {
                    if (GameCanvas.findSceneObject((byte) 31) == null)
                        flags |= 0x20;
                }
                break;

            case 5 :
                Sprites.startEffect((byte) 10);
                break;

            default :
                System.out.println("callFunction: function is not define! ");
                break;
        }
    }

    public void start() {
        // Only type 0 gets a starting animation and speed: subType 6 or below uses animation 6 at
        // speed 1024, higher ones use animation 12 at speed 1280.
        if (type == 0) {
            if (subType <= 6) {
                setSpeed(1024);
                setAnimation(6, false);
            } else {
                setAnimation(12, false);
                setSpeed(1280);
            }
        }
    }

    public void init() {
        // Type 6 returns right after this, so it keeps its stats and bounds as they are.
        timer = 0;
        shown = false;

        if (type == 6) {
            return;
        }

        if (this.isBoss()) {
            // enemyStats holds eight values per param and the first is hp: param 2 reads index 16.
            // maxHp copies it so the health bar starts full.
            hp = LevelData.enemyStats[param * 8 + 0];
            maxHp = hp;

            // The level-10 type 31 starts in state 3 with timer 20, so updateBehavior's state-3
            // countdown runs before it first hides.
            if (GameRenderer.levelId == 10 && type == 31) {
                System.out.println("init boss");
                timer = 20;
                state = 3;
            }

        } else if (type == -6 || type == -7) {
            // Pickups get a fixed box from -7,-6 to 7,7 around their position for the touch tests
            // in update().
            bounds[0] = - 7;
            bounds[1] = - 6;
            bounds[2] = 7;
            bounds[3] = 7;
        }
    }

    public void reset() {
        // Clears this class's counters on top of Entity's reset, so the next use of the sprite
        // starts its timers from zero.
        super.reset();
        timer = 0;
        shown = false;
        // healthBarTimer -1 hides the health bar.
        healthBarTimer = -1;
    }

    public void paintTarget(Graphics g) {
        super.paintTarget(g);

        if (type == -6) {
            // After timer 80 only odd timer values are drawn, so the pickup blinks during its last
            // twenty updates before update() removes it at 101.
            if (timer > 80 && (timer & 1) == 0)
                return;

            int x = posX - GameCanvas.getCameraX();
            int y = posY - GameCanvas.getCameraY();

            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            // Both pickup kinds first draw images[15] 7 pixels left of and 1 below the sprite's
            // screen position.
            g.drawImage(Sprites.images[15], x - 7, y + 1, Graphics.TOP | Graphics.LEFT);

            GameCanvas.overlays[12].draw(
                g,
                subType,
                x,
                y,
                false,
                false);

        } else if (type == -7) {
            if (timer > 80 && (timer & 1) == 0)
                return;

            int x = posX - GameCanvas.getCameraX();
            int y = posY - GameCanvas.getCameraY();

            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            g.drawImage(Sprites.images[15], x - 7, y + 1, Graphics.TOP | Graphics.LEFT);

            // Clips a 12 by 12 window and shifts the strip left by the frame column times 12. A
            // column value of 3 moves it 36 pixels, so the fourth cell shows.
            g.setClip(x - 6, y - 6, 12, 12);
            g.drawImage(
                Sprites.images[12],
                x - 6 - LevelData.itemFrames[subType * 7 + 0] * 12,
                y - 6,
                Graphics.TOP | Graphics.LEFT);
        } else
            return;

        // Restores the full-screen clip that the equipment branch narrowed.
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
    }

    public void paintStatus(Graphics g) {
        super.paintStatus(g);

        // Type 0 and bosses show a health bar while healthBarTimer is counting. Type 0 also shows
        // its icon.
        if (type == 0 || this.isBoss()) {
            
            // Advanced once per paint, so the bar shows for healthBarDuration + 1 paints after
            // healthBarTimer is set to 0.
            if (healthBarTimer != -1) {
                healthBarTimer++;
                if (healthBarTimer > healthBarDuration)
                    healthBarTimer = -1;

                paintHealthBar(g);
            }
            
            if (type == 0) {
                paintIcon(g);
            }
        } else if (type == -2
                || type == -3
                || type == -4
                || type == -8) {
            // The label rises as the timer advances
            int h = 18;

            // The rise slows over the first five updates, then grows by one pixel each. At timer 7
            // the label sits 18 + 11 + 2 = 31 pixels above the sprite.
            if (timer == 1)
                h += 3;
            else if (timer == 2)
                h += 6;
            else if (timer == 3)
                h += 8;
            else if (timer == 4)
                h += 10;
            else if (timer == 5)
                h += 11;
            else if (timer > 5)
                h += 11 + 1 * (timer - 5);

            int x = posX - GameCanvas.getCameraX();
            int y = posY - GameCanvas.getCameraY() - h;

            // Types -4 and -8 draw a fixed 63 by 12 banner from rows 12 and 24 of images[11],
            // centred on the sprite.
            if (type == -4) {
                Sprites.drawRegion(
                    g,
                    Sprites.images[11],
                    x - 31,
                    y - 12,
                    0,
                    12,
                    63,
                    12);
                return;
            } else if (type == -8) {
                Sprites.drawRegion(
                    g,
                    Sprites.images[11],
                    x - 31,
                    y - 12,
                    0,
                    24,
                    63,
                    12);
                return;
            }

            // Types -2 and -3 draw the item with style 0 or 1. When shown is set, the row-0 banner
            // is drawn 14 pixels higher.
            Sprites.drawFloatingItem(g, x, y, subType, type == -2 ? 0 : 1);

            if (shown) {
                Sprites.drawRegion(
                    g,
                    Sprites.images[11],
                    x - 31,
                    y - 12 - 14,
                    0,
                    0,
                    63,
                    12);
            }
        }
    }

    /**
     * Cleared by init() and reset(); gates the extra banner in paintStatus.
     */
    public boolean shown = false;
    /**
     * Number of paints the health bar stays up once healthBarTimer is set to 0.
     */
    public short healthBarDuration = 100;
    public int healthBarTimer = -1;
    /**
     * Updates left before the next attack in state 3; state 4 refills it from FontHelper.random(0,
     * 20).
     */
    public int attackDelay = 0;
    /**
     * Column of the 14-pixel icon strip in images[13] that paintIcon draws.
     */
    public int frame = 0;
    /**
     * Paint counter for the icon; -1 keeps the icon hidden.
     */
    public int flashTimer = -1;
    /**
     * Per-sprite counter whose meaning depends on the type: lifetime for effects and pickups,
     * countdown in the non-boss cycle.
     */
    public int timer = 0;

    /**
     * Runs one behaviour tick per runFunction(2). Bosses other than type 31 go through states 0 to
     * 7. Anything else, including the level-10 type 31, runs a hide, reappear and attack cycle
     * using timer.
     */
    private void updateBehavior() {
        int distX = this.posX - GameCanvas.player.posX;
        if (distX < 0)
            distX = - distX;
        int distY = this.posY - GameCanvas.player.posY;
        if (distY < 0)
            distY = - distY;
        // Manhattan distance to the player, used as the attack range test in state 3.
        int dist = Math.abs(distX) + Math.abs(distY);

        if (this.isBoss() == true && type != 31) {
            // Idle: seeing the player moves straight to state 3. Otherwise, if a target is chosen,
            // flag 0x100 is cleared and state 1 walks toward it.
            if (state == 0) {
                int view = sightRange;
                if (type == 29)
                    view += 2;

                if (canSee(GameCanvas.player, view) == true) {
                    halt();
                    state = 3;
                } else if (chooseTarget() == true) {
                    halt();
                    flags &= (~0x100);
                    state = 1;
                } else
                    return;
            } else if (state == 1) {
                // Walks to the chosen target until flag 0x100 is set, then pauses in state 2.
                // Coming within sightRange of the player switches to the chase in state 3.
                if (isTouching(GameCanvas.player, sightRange) == true) {
                    moveTowards(GameCanvas.player.posX, GameCanvas.player.posY);
                    state = 3;
                    setAnimation(3, false);
                } else {
                    moveTowards(targetX, targetY);
                    setAnimation(3, false);

                    if ((flags & 0x100) != 0) {
                        state = 2;
                        setAnimation(0, false);
                    } else
                        return;
                }
            } else if (state == 2) {
                // Takes one step and returns to idle, so the boss looks for the player again on
                // the next tick.
                step();
                setAnimation(3, false);
                state = 0;
            } else if (state == 3) {
                // Type 29 attacks from up to 60 and other bosses from up to 25. Out of range, the
                // boss walks toward the player.
                int range = 25;

                if (type == 29)
                    range += 35;

                if (dist < range) {
                    if (type == 29) {
                        // Only attacks when lined up with the player on one axis
                        boolean attack = false;

                        // Lines up on the nearer axis first. With distX 4 and distY 40 it attacks;
                        // with distX 10 it moves to the player's x and keeps its own y.
                        if ((distX < distY)) {
                            if (distX < 6)
                                attack = true;
                            else
                                moveTowards(
                                    GameCanvas.player.posX,
                                    this.posY);
                        } else {
                            if (distY < 6)
                                attack = true;
                            else
                                moveTowards(
                                    this.posX,
                                    GameCanvas.player.posY);
                        }

                        if (attack) {
                            flags &= (~0x80);
                            setSpeed(0);
                            faceTowards(GameCanvas.player);

                            // Post-decrement: attackDelay 3 waits three updates and attacks on
                            // the fourth.
                            if ((attackDelay--) <= 0) {
                                state = 4;
                                setAnimation(6, false);
                            }
                        }
                        return;
                    } else {
                        // Other bosses stop, face the player and attack once attackDelay has
                        // counted past zero.
                        flags &= (~0x80);
                        setSpeed(0);
                        faceTowards(GameCanvas.player);
                        if ((attackDelay--) > 0)
                            return;

                        state = 4;
                        setAnimation(6, false);
                    }
                } else {
                    moveTowards(GameCanvas.player.posX, GameCanvas.player.posY);
                    setAnimation(3, false);
                }
            } else if (state == 4) {
                // When the attack animation ends, the boss goes back to state 3 with a new random
                // delay.
                if (animDone == true) {
                    state = 3;
                    setAnimation(0, false);

                    attackDelay = FontHelper.random(0, 20);
                    return;
                }

                // The hit lands once, on the first tick of frame 1. Type 29 spawns a type-32
                // sprite in its facing direction instead of damaging directly.
                if (animFrame == 1 && frameTime == 0) {
                    if (type == 29) {
                        GameCanvas.spawnSpriteAt(-1, -1, 32, (byte) 0, getDirection(), 8,
                                                 param, this.posX, posY);
                    } else
                        Sprites.damagePlayer(this);
                }
            } else if (state == 5 || state == 6) {
                // On frame 0 the height is set on the first tick and speed is zeroed after that.
                // When the animation ends, the boss returns to state 3 at rest.
                if (animDone == true) {
                    state = 3;
                    setAnimation(0, false);
                    setSpeed(0);
                    return;
                }

                if (animFrame == 0) {
                    if (frameTime == 0)
                        setHeight(768);
                    else
                        setSpeed(0);
                }
            } else if (state == 7) {
                // On the last frame, a boss with hp 0 is passed to Sprites.defeat; any other
                // returns to state 3.
                if (animDone) {
                    if (hp == 0) {
                        Sprites.defeat(this);
                        return;
                    } else {
                        state = 3;
                        setAnimation(0, false);
                        return;
                    }
                }

                // Height follows the frame: 1536 for frames 0 to 4, 512 for frames 5 and 6, then 0
                // from frame 7.
                if (animFrame == 0 || animFrame == 1 || animFrame == 2)
                    setHeight(1536);
                else if (animFrame == 3 || animFrame == 4)
                    setHeight(1536);
                else if (animFrame == 5 || animFrame == 6)
                    setHeight(512);
                else if (animFrame >= 7)
                    setHeight(0);
            }
            // Each boss state keeps the state it set.
            return;
        } else {
            // The hidden phase counts timer down, then the sprite appears at a random tile and
            // moves to state 3. State 1 does nothing here.
            if (state == 0) {
                timer--;
                if (timer <= 0) {
                    // Jumps to a random tile, x between 11 and 48 and y between 11 and 50, and
                    // shows there.
                    int x = FontHelper.random(11, 48);
                    int y = FontHelper.random(11, 50);

                    // Tile indices are turned into world coordinates through tileSize.
                    setPosX(x * GameConfig.tileSize);
                    setPosY(y * GameConfig.tileSize);

                    GameCanvas.spawnSpriteAt(-1, -1, 33, (byte) 0, 0, 0, (byte) 0, posX, posY);
                    hidden = false;

                    timer = FontHelper.random(50, 100);
                    setAnimation(0, false);
                    setDirection((byte) 4);
                    state = 3;

                    System.out.println("view");
                }
                return;
            } else if (state == 1) {
                return;
            } else if (state == 3) {
                // Nothing happens until timer drops below 10. From there the facing turns 6, 0, 2,
                // 4 on every tick, e.g. timer 9 gives 6 and timer 8 gives 0.
                timer--;
                if (timer >= 10)
                    return;

                if (timer == 9 || timer == 5 || timer == 1)
                    setDirection((byte) 6);
                else if (timer == 8 || timer == 4 || timer == 0)
                    setDirection((byte) 0);
                else if (timer == 7 || timer == 3)
                    setDirection((byte) 2);
                else if (timer == 6 || timer == 2)
                    setDirection((byte) 4);

                if (timer > 0)
                    return;

                // At zero it spawns a type-29 sprite and four type -9 sprites in directions 0, 2,
                // 4 and 6, then a type-33 sprite, and hides.
                GameCanvas.spawnSpriteAt(1, 2, 29,
                                         (byte) 0, 4, 14, (byte) 25, this.posX, posY);

                GameCanvas.spawnSpriteAt(-1, -1, -9, (byte) 0, 0, 8,
                                         (byte) 27, this.posX, posY);
                GameCanvas.spawnSpriteAt(-1, -1, -9, (byte) 0, 2, 8,
                                         (byte) 27, this.posX, posY);
                GameCanvas.spawnSpriteAt(-1, -1, -9, (byte) 0, 4, 8,
                                         (byte) 27, this.posX, posY);
                GameCanvas.spawnSpriteAt(-1, -1, -9, (byte) 0, 6, 8,
                                         (byte) 27, this.posX, posY);

                GameCanvas.spawnSpriteAt(-1, -1, 33, (byte) 0, 0, 0, (byte) 0, this.posX, posY);
                hidden = true;

                // Parks hidden at tile 61,61 before falling through to state 0.
                setPosX(61 * GameConfig.tileSize);
                setPosY(61 * GameConfig.tileSize);

                // Hidden for a random 100 to 200 ticks before state 0 shows it again.
                timer = FontHelper.random(100, 200);

            } else
                return;
        }

        // Reached from the end of the state-3 cycle.
        state = 0;
    }
    
    /**
     * Draws a 16 by 2 bar 34 pixels above the sprite: red underneath, green sized to the hp share,
     * and a white outline.
     */
    private void paintHealthBar(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

        int x = posX - GameCanvas.getCameraX();
        int y = posY - GameCanvas.getCameraY() - 34;

        g.setColor(0xff0000);
        g.fillRect(x - 8, y, 16, 2);

        int w = 16;
        // Integer scaling rounds down: hp 30 of maxHp 120 gives 30 * 16 / 120 = 4 pixels of green.
        w = (hp * w) / maxHp;
        g.setColor(0x00FF00);
        g.fillRect(x - 8, y, w, 2);
        g.setColor(0xFFFFFF);
        g.drawRect(x - 8, y, 16, 2);
    }

    /**
     * Draws the icon 41 pixels above the sprite while flashTimer runs. It is skipped while the HUD
     * is hidden, and the counter does not advance then.
     */
    private void paintIcon(Graphics g) {
        if (GameCanvas.isHudHidden())
            return;

        if (this.flashTimer == -1)
            return;

        // Counts paints. Past 600 it switches off, though this last paint still draws.
        flashTimer++;
        if (flashTimer > 600) {
            flashTimer = -1;
        }

        int x = posX - GameCanvas.getCameraX();
        int y = posY - GameCanvas.getCameraY() - 41;

        // Blinks at the start and end of the display period
        if (flashTimer < 5 || flashTimer > 550)
            if ((flashTimer & 1) == 0)
                return;

        // Draws one 14 by 14 cell of images[13], chosen by frame, centred over the point.
        Sprites.drawRegion(
            g,
            Sprites.images[13],
            x - 7,
            y - 7,
            frame * 14,
            0,
            14,
            14);

    }
}
